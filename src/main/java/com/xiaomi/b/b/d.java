/*
 * Runnable that keeps an owner of type b and a value, and when run passes both to b.access$20400.
 */
package com.xiaomi.b.b;

class d implements Runnable {
    final b b_3;

    final com.xiaomi.b.a.c a;

    d(b owner, com.xiaomi.b.a.c value) {
        this.b_3 = owner;
        this.a = value;
    }

    @Override
    public void run() {
        b.access$20400(this.b_3, this.a);
    }
}
