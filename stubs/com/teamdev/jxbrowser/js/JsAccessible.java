// Stand-in for JxBrowser's com.teamdev.jxbrowser.js.JsAccessible (see README): marks the Java types and
// methods a page may call; the stand-in calls only such methods.
package com.teamdev.jxbrowser.js;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface JsAccessible {
}
