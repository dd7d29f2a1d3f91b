/*
 * Element tag names that RegistryParser looks up in the registry document.
 */
package org.norvonor.client;

public class RegistryConstants {
	
	public static final String DIALUP_STATUS="DIAL_STATUS";
	public static final String EDC_PORT="PortName";
}
