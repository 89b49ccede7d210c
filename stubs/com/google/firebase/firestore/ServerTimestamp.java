// Stand-in for com.google.firebase.firestore.ServerTimestamp (Cloud Firestore SDK): a null Date field with this
// annotation gets the (in-memory) server time when the bean is written.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {
}
