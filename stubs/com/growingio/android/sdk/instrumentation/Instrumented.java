// Stand-in for com.growingio.android.sdk.instrumentation.Instrumented (GrowingIO analytics SDK, not
// served): marks methods the SDK's build plugin instrumented. Has no effect.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Instrumented {
}
