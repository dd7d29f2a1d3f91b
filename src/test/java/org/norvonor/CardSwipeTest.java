/*
 * Robolectric tests that read magnetic-stripe tracks through the wrapper, with Bluetooth pairing
 * and the socket replaced by stubs. Before each test, setUp installs the SDK config and pairs a
 * stub terminal under a device name. Each test queues a swipe on the stub before it calls
 * MSRCardData.
 */
package org.norvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.norvonor.norvonor.GlobalData;
import org.norvonor.norvonor.Wrapper;
import org.norvonor.stubs.EdcTerminal;
import org.norvonor.stubs.LinkedSocket;
import org.norvonor.stubs.PairedDevices;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PairedDevices.class, LinkedSocket.class })
public class CardSwipeTest {

	private final EdcTerminal reader = new EdcTerminal();

	@Before
	public void setUp() throws Exception {
		SdkSetup.installConfig();
		PairedDevices.pair("iCMP R1", reader);
	}

	@Test
	public void swipeGivesBothTracks() {
		SdkSetup.swipe(reader);
		GlobalData globalData = new GlobalData();

		assertEquals("", Wrapper.MSRCardData(RuntimeEnvironment.getApplication(), globalData));

		assertEquals(SdkSetup.TRACK1, globalData.track1Data);
		assertEquals(SdkSetup.TRACK2, globalData.track2Data);
	}

	@Test
	public void frameWithAWrongLrcSetsNoTrack() {
		// Passing true as the third argument makes the stub send a frame whose LRC check fails,
		// and then both tracks must stay null.
		reader.swipe(SdkSetup.TRACK1, SdkSetup.TRACK2, true);
		GlobalData globalData = new GlobalData();

		Wrapper.MSRCardData(RuntimeEnvironment.getApplication(), globalData);

		assertNull(globalData.track1Data);
		assertNull(globalData.track2Data);
	}
}
