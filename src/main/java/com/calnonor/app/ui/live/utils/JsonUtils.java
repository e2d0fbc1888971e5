/*
 * Holds only a static main method whose body is empty.
 */
package com.calnonor.app.ui.live.utils;

public class JsonUtils {
    public static void main(String[] args) {
    }
}
