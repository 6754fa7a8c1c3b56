/*
 * Tests run DDProcInfo.main under a chosen java.vm.version, capture what it prints, and check the
 * reported logical CPU count and the matching license size.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class DDProcInfoTest
{
	private static String run(String vmVer)
	{
		String saved = System.getProperty("java.vm.version");
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try
		{
			// A null version leaves the running VM's own property in place.
			if (vmVer != null)
				System.setProperty("java.vm.version", vmVer);
			System.setOut(new PrintStream(buf, true));
			DDProcInfo.main(new String[0]);
		}
		finally
		{
			// Restoring in finally gives later tests the real stdout and version even when main
			// throws.
			System.setOut(out);
			System.setProperty("java.vm.version", saved);
		}
		return buf.toString();
	}

	private static void assertCpus(String text, int cpus)
	{
		assertTrue(text, text.contains("reports this system has " + cpus + " logical CPU(s)"));
		assertTrue(text, text.contains("require a " + cpus + " CPU license"));
	}

	@Test
	public void reportsThisVm()
	{
		String text = run(null);
		assertTrue(text, text.contains("Java VM Version: " + System.getProperty("java.vm.version")));
		assertCpus(text, Runtime.getRuntime().availableProcessors());
	}

	@Test
	public void versionRules()
	{
		assertCpus(run("1.4.2_19-b04"), Runtime.getRuntime().availableProcessors());
		// A 1.3 version string must be reported as one CPU, whatever the machine has.
		assertCpus(run("1.3.1_20-b03"), 1);
		// A version without the dotted 1.x form must yield output naming
		// StringIndexOutOfBoundsException.
		assertTrue(run("21+35").contains("StringIndexOutOfBoundsException"));
	}
}
