/**
 * Reads the JVM version property, takes its major and minor numbers, and uses them to choose a CPU
 * count: the runtime-reported count on 1.4 or later, otherwise 1. It then prints a banner, the
 * version and the license size.
 */
public class DDProcInfo
{
	private static String footprint = "$Revision:   1.5  $";
	public static void main(String args[])
	{
		try
		{
			String vmVer = null;
			int posA = 0;
			int posB = 0;
			int major = 0;
			int minor = 0;
			int cpus = 0;
			// Get Java VM revision.
			vmVer = System.getProperty("java.vm.version");
			posB = vmVer.indexOf('.');
			// Major is the text before the first dot, so "1.4.2" gives 1.
			major = Integer.parseInt(vmVer.substring(posA, posB));
			if (major < 2)
			{
				posA = posB + 1;
				posB = vmVer.indexOf('.', posA);
				// Minor lies between the first and second dots: "1.4.2" gives 4.
				minor = Integer.parseInt(vmVer.substring(posA, posB));
			}
			// "1.3.1" yields major 1 and minor 3, so the count falls back to 1.
			if (major > 1 || minor > 3)
			{
				// Get CPU count.  Ignore Java VMs
				// lt 1.4.
				cpus = Runtime.getRuntime().availableProcessors();
			}
			else
			{
				cpus = 1;
			}
			System.out.println("Acme Datalink Processor Information Utility.");
			System.out.println(
				"Copyright (C) 2006-2010 " +
				"Acme Systems Inc.  All Rights Reserved.");
			System.out.println();
			System.out.println("Java VM Version: " + vmVer);
			System.out.println("The Java VM reports this system has " + cpus + " logical CPU(s)");
			System.out.println();
			System.out.println("Acme Datalink Bridge for JDBC will require a " + cpus
				+ " CPU license to run on this machine.");
		}
		catch (Exception except)
		{
			// A version with no dot makes substring throw, ending up here.
			System.out.println(except);
		}
	}
}
