// Stand-in for JxBrowser's com.teamdev.jxbrowser.net.Scheme (see README).
package com.teamdev.jxbrowser.net;

public record Scheme(String name) {
    public static final Scheme HTTP = of("http");

    public static Scheme of(String name) {
        return new Scheme(name);
    }
}
