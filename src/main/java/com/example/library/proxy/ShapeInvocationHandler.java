/*
 * Wraps one IShape target in a java.lang.reflect.Proxy so that every call on the proxy, including
 * equals, hashCode and toString, is run on the target by reflection.
 */
package com.example.library.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Dynamic proxy: hands every IShape call to the wrapped shape.
 */
public class ShapeInvocationHandler implements InvocationHandler {

    private final IShape target;

    public ShapeInvocationHandler(IShape target) {
        this.target = target;
    }

    public IShape getIshapeProxy() {
        // The proxy implements only IShape, so it can stand in wherever an IShape is expected but
        // cannot be cast to the target's class.
        return (IShape) Proxy.newProxyInstance(IShape.class.getClassLoader(), new Class<?>[]{IShape.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // args is null for methods without parameters, which Method.invoke treats as no arguments.
        return method.invoke(target, args);
    }
}
