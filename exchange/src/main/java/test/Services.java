/*
 * Holds a static daemon Timer created when the class loads, so it cannot keep the JVM alive, and
 * an empty main.
 */
package test;

import java.util.Timer;

public class Services {

    private static Timer timer = new Timer(true);

    public Services() {
    }
    public static void main(String[] args) {
    }
}
