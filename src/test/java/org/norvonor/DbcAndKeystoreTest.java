/*
 * Robolectric tests for the DBC entry screen and for installing the keystore. One test drives a
 * single DBCActivity through two submits: a three-digit entry leaves the screen open, and a
 * five-digit one is stored in GlobalData with the message "Processing.." and closes it. Another
 * advances the main looper's clock to catch the 20-second auto-close. The last checks that
 * copyKeystoreFromAssets writes the asset only when no file exists at KEY_FILE.
 */
package org.norvonor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.norvonor.norvonor.DBCActivity;
import org.norvonor.norvonor.GlobalData;
import org.norvonor.norvonor.R;
import org.norvonor.unipay.GloabalValueAndPath;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbcAndKeystoreTest {

	@Test
	public void submittingADbcStoresItAndCloses() {
		DBCActivity activity = Robolectric.buildActivity(DBCActivity.class).setup().get();
		EditText text = (EditText) activity.findViewById(R.id.text1);

		text.setText("123");
		activity.findViewById(R.id.submit).performClick();
		// The two clicks use the same activity and EditText, so the second submit runs on a screen
		// the first one left open.
		assertFalse(activity.isFinishing());

		text.setText("98765");
		activity.findViewById(R.id.submit).performClick();
		assertEquals("98765", GlobalData.getdbc());
		assertEquals("Processing..", GlobalData.getMessage());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screenClosesItselfAfter20Seconds() {
		DBCActivity activity = Robolectric.buildActivity(DBCActivity.class).setup().get();

		// idleFor moves Robolectric's main-looper clock forward and runs the tasks that fall due.
		// 19 s and then 2 s more put the 20-second close between the two checks: the screen is
		// still open at 19 s and finishing at 21 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void keystoreIsCopiedOnce() throws Exception {
		File keystore = new File(GloabalValueAndPath.KEY_FILE);
		// mkdirs creates the parent folder so that both the copy and the later Files.write can
		// create the file. The delete makes the first copy find no keystore.
		keystore.getParentFile().mkdirs();
		keystore.delete();

		GloabalValueAndPath.copyKeystoreFromAssets(RuntimeEnvironment.getApplication(), "keystore.test");
		assertArrayEquals("KEYSTORE-TEST-BYTES\n".getBytes(), Files.readAllBytes(keystore.toPath()));

		// Overwriting the file and copying again checks that an existing keystore is kept. The
		// second call must leave "INSTALLED" and not restore the asset bytes.
		Files.write(keystore.toPath(), "INSTALLED".getBytes());
		GloabalValueAndPath.copyKeystoreFromAssets(RuntimeEnvironment.getApplication(), "keystore.test");
		assertArrayEquals("INSTALLED".getBytes(), Files.readAllBytes(keystore.toPath()));
	}
}
