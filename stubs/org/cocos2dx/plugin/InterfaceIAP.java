package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * Stand-in for the cocos2d-x plug-in-x framework's payment plug-in interface.
 */
public interface InterfaceIAP {
	public void configDeveloperInfo(Hashtable<String, String> cpInfo);
	public void payForProduct(Hashtable<String, String> cpInfo);
	public void setDebugMode(boolean isDebugMode);
	public boolean canRequestProducts();
	public String getSDKVersion();
	public String getPluginVersion();
}
