// Starts the app as a user would, on its host here (Robolectric), against the stand-in quotes
// server; the README's start command runs it. It waits for the first screen's list and prints its
// rows.
package quotes.stub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import fb.quote.aqoual.MainActivity;
import fb.quote.aqoual.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		QuotesServer server = QuotesServer.start();
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			ListView list = activity.findViewById(R.id.listView);
			waitUntil(() -> list.getAdapter() != null);
			ListAdapter rows = list.getAdapter();
			System.out.println("First screen, " + rows.getCount() + " rows:");
			for (int i = 0; i < rows.getCount(); i++) {
				System.out.println(((TextView) rows.getView(i, null, list).findViewById(R.id.text_dis)).getText());
			}
		} finally {
			server.stop();
		}
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
}
