/*
 * Every check, enable, disable and revert call returns at once without throwing, so callers go on
 * as if permission were granted. getPrivilegeManager and getSystemPrincipal build a new object on
 * each call, so two results are never the same instance.
 */
package netscape.security;

/**
 *  Stand-in whose privilege methods do nothing.
 */
public class PrivilegeManager
{
	public void checkPrivilegeEnabled(Target target)
	{
	}

	public static void checkPrivilegeGranted(String privilege)
	{
	}

	public static void enablePrivilege(String privilege)
	{
	}

	public void enablePrivilege(Target target)
	{
	}

	public static void disablePrivilege(String privilege)
	{
	}

	public void disablePrivilege(Target target)
	{
	}

	public static void revertPrivilege(String privilege)
	{
	}

	public static PrivilegeManager getPrivilegeManager()
	{
		return new PrivilegeManager();
	}

	public static Principal getSystemPrincipal()
	{
		return new Principal();
	}

}
