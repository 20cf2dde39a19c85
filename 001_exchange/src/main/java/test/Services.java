package test;

import java.util.Timer;

public class Services {

    private static Timer timer = new Timer();

    public Services() {
    }
    public static void main(String[] args) {
    }
}
