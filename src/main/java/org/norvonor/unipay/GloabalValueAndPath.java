/*
 * Holds application-wide constants and file locations, and copies a keystore from the app's assets
 * to external storage. Each file path is built by getPath during class initialization, so it
 * points into a norvonor folder under the external storage root and stays fixed for the life of
 * the process. copyKeystoreFromAssets writes to KEY_FILE and does nothing when that file already
 * exists.
 */
package org.norvonor.unipay;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.norvonor.xmlutil.LogFile;

public class GloabalValueAndPath {
	
	public static final int MIN_SUMMARY_LENGTH=3;
	public static final String SUMMARY_TOKEN="#@";
	public static final String SUMMARY_UNAVAILABLE="11";
	public static final String FIELD_62_SEP="altctrl";
	public static final String FIELD_61="23,0,80,0,NAC";
	public static final String DIALUP_TOKEN="|";
	/**
	 * Unlike the other fields this is neither final nor initialized here, so it stays null until
	 * some caller assigns it.
	 */
	public static  String APPLICATION_NAME;
	
	public static final String LOG_FILE=getPath("logFile");
	public static final String CONFIG_XML_FILE=getPath("config.xml");
	/**
	 * Resolves to the same file as CONFIG_XML_FILE.
	 */
	public static final String REGISTRY_PATH =getPath("config.xml");
	public static final String CONFIG_IP_FILE=getPath("ipconfig.ini");
	public static final String CERT_FILE=getPath("rootcert.pem");
	public static final String KEY_FILE=getPath("keystore.ImportKey");
	public static final String KEY_HASH="805F83BD0EB9478F98F7B8D6C96965935D9F34BC";
	public static final String RECEIPT_FILE=getPath("receipt.txt");
	public static final String RECEIPT_PDF=getPath("receipt.pdf");
	
	
	public static final String APPLICATION_VERSION="AndR-5.0.1";
	
	
	public static final String MOP_FILE=getPath("mop.txt");
	
	
	// Resolves a file name inside the "norvonor" folder on external storage
	public static String getPath(String file){
		// Stays null if resolving the storage directory throws, so every path constant built from
		// it would then be null.
		String path=null;
		try {
		 File sdDir = Environment.getExternalStorageDirectory();
		 File norvonor=new File(sdDir,"norvonor");
		  // Example: for "config.xml" the result is "<external storage>/norvonor/config.xml".
		  path=norvonor.getAbsolutePath()+"/"+file;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}
	
	/**
	 * The destination folder must already exist; if opening the output fails, the catch block logs
	 * the error and removes the destination file. The copy runs in 1024-byte chunks until read
	 * returns -1.
	 */
	public static void copyKeystoreFromAssets(Context context,String iFileName ) {

    	File keyStoreDestinationFile=new File(KEY_FILE);
    	
    	if(keyStoreDestinationFile.exists() == false){
	    	AssetManager assetManager = context.getAssets();
	        InputStream in = null;
	        OutputStream out = null;
	        String oFileName = keyStoreDestinationFile.getAbsolutePath();
	        try {
	        	in = assetManager.open(iFileName); 
	        	out = new FileOutputStream(oFileName);
	    		
	        	byte[] buffer = new byte[1024];
	    	    int read;
	    	    while((read = in.read(buffer)) != -1){
	    	    	out.write(buffer, 0, read);
	    	    }
	    		// Each stream is set to null after closing so the catch block does not close it a
	    		// second time if a later step throws.
	    		in.close();
	    		in = null;
	    	    out.flush();
	    	    out.close(); 
	    	    out = null;
	        } catch(Exception e){
	        	// no partial keystore is left behind, so the next call copies again
	        	LogFile.writeLog("Keystore copy failed : " + e.toString());
	        	try {
	        		if (in != null) in.close();
	        		if (out != null) out.close();
	        	} catch (IOException e1) {
	        		e1.printStackTrace();
	        	}
	        	keyStoreDestinationFile.delete();
	        }
    	
    	}
	}
	
}
