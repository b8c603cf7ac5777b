/*
 * Offers a permission-checking API as static methods that do nothing: every check, assert, deny
 * and revert call returns normally without throwing, and every lookup returns null. No state is
 * kept, so calls need no particular order.
 */
package com.ms.security;

import java.security.Principal;

// No-op stand-in for the policy engine: every check passes.
public class PolicyEngine {
	/**
	 * The private constructor keeps the class from being instantiated, since all members are
	 * static.
	 */
	private PolicyEngine() {}

	public static void assertPermission(PermissionID permissionID) {
	}

	public static void denyPermission(PermissionID permissionID) {
	}

	public static void revertPermission(PermissionID permissionID) {
	}

	public static void checkCallersPermission(PermissionID permissionID, Class callStack[]) {
	}

	public static void checkCallersPermission(String permissionName, Class callStack[]) {
	}

	public static void checkCallersPermission(PermissionID permissionID, Object target, Class callStack[]) {
	}

	public static void checkCallersPermission(String permissionName, Object target, Class callStack[]) {
	}

	public static void checkPermission(PermissionID permissionID) {
	}

	public static void checkPermission(String permissionName) {
	}

	public static void checkPermission(PermissionID permissionID, Object target) {
	}

	public static void checkPermission(String permissionName, Object target) {
	}

	/**
	 * Callers must handle null, because no caller class is ever determined.
	 */
	public static Class getClassOfCaller() {
		return null;
	}

	public static Class getClassOfCaller(Class callStack[]) {
		return null;
	}

	/**
	 * The result is null for any name, so a PermissionID passed on from here is null; the
	 * overloads taking one ignore it anyway.
	 */
	public static PermissionID permissionNameToID(String permissionName) {
		return null;
	}

	public static void checkCallerForAllPermissions(Class callerStack[]) {
		
	}

	public static void checkClass(Class classToCheck, PermissionID access) {
		
	}

	public static void checkClass(Class classToCheck, String access) {
		
	}

	public static void checkClass(Class classToCheck, PermissionID access, Object ignored) {
		
	}

	public static void checkClassForAllPermissions(Class classToCheck) {
		
	}

	/**
	 * No principal is ever attached to a class, so the result is null for any input.
	 */
	public static Principal getPrincipalOfClass(Class classToCheck) {
		return null;
	}

}
