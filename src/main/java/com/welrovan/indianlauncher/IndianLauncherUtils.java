/*
 * Declares a final class with no members, so it carries no behavior.
 */
package com.welrovan.indianlauncher;

public final class IndianLauncherUtils {
}
