/*
 * Memberless annotation retained only in source, so it is absent from class files.
 */
package com.talrerix.qz.lib.util.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PermissionConstants$Permission {
}
