/*
 * Each call opens the file in append mode, writes one line and closes it under a class-level lock,
 * so concurrent calls within one JVM do not interleave.
 */
package org.norvonor.xmlutil;

import java.io.File;
import java.io.FileWriter;

import org.norvonor.unipay.GloabalValueAndPath;

/**
 * Appends one line a call to the SDK's log file, creating its folder when absent. A failure to
 * write is swallowed, so logging never stops the caller.
 */
public class LogFile {

	public static synchronized void writeLog(String line) {
		FileWriter out = null;
		try {
			File logFile = new File(GloabalValueAndPath.LOG_FILE);
			// Runs on every call; a folder that already exists is left as is.
			logFile.getParentFile().mkdirs();
			out = new FileWriter(logFile, true);
			out.write(line + "\n");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
