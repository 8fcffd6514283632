/*
 * Robolectric tests of the quote viewer, built before each test from an intent with three ids,
 * quotes and names, starting at position 0. Each test taps buttons through click and reads the
 * main text, its size, the share intent, or the favourite row and icon.
 */
package fb.quote.aqoual;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.favorite.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One quote at a time: wrap-around, zoom, share and the favourite toggle. */
@RunWith(RobolectricTestRunner.class)
public class QuoteViewerTest {

	private All_Inflater_Activity viewer;
	private TextView text;

	@Before
	public void open() {
		// The second quote carries a bold tag and an &amp; entity, so the tests can check that
		// markup is shown and shared as plain text.
		Intent intent = new Intent().putExtra("POSITION", 0)
				.putExtra("QUOTESID", new String[] { "1", "2", "3" })
				.putExtra("QUOTES", new String[] { "أول", "<b>الأمل</b> &amp; العمل", "ثالث" })
				.putExtra("QUOTESAUTHO", new String[] { "أ", "ب", "ج" });
		viewer = Robolectric.buildActivity(All_Inflater_Activity.class, intent).setup().get();
		text = viewer.findViewById(R.id.text_maintext);
	}

	private void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			viewer.findViewById(id).performClick();
		}
	}

	@Test
	public void nextAndPreviousWrapAtTheEndsAndShowPlainText() {
		// The text is the quote, a line break, then "-" and the name.
		assertEquals("أول\n-أ", text.getText().toString());
		// Going back from position 0 wraps to the last quote, index 2.
		click(R.id.img_previous, 1);
		assertEquals("ثالث\n-ج", text.getText().toString());
		// Going forward from index 2 wraps to 0, and a second tap moves on to 1.
		click(R.id.img_next, 2);
		assertEquals("الأمل & العمل\n-ب", text.getText().toString());
	}

	@Test
	public void zoomStaysWithinFifteenAndFiftyAndStepsFromTheShownSizeAfterNext() {
		// Forty taps would pass 50 if the size were not capped there; forty taps down likewise
		// stop at 15.
		click(R.id.img_zoomplus, 40);
		assertEquals(50f, text.getTextSize(), 0);
		click(R.id.img_zoomminus, 40);
		assertEquals(15f, text.getTextSize(), 0);
		// Ten taps up from 15, then next: the new quote shows at 20, and one more tap gives 21,
		// one step up from the size shown.
		click(R.id.img_zoomplus, 10);
		click(R.id.img_next, 1);
		assertEquals(20f, text.getTextSize(), 0);
		click(R.id.img_zoomplus, 1);
		assertEquals(21f, text.getTextSize(), 0);
	}

	@Test
	public void shareSendsThePlainQuoteAndName() {
		click(R.id.img_next, 1);
		click(R.id.img_share, 1);
		Intent sent = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		// The shared text has no line break: the plain quote, "-", then the name.
		assertEquals("الأمل & العمل-ب", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void favouriteButtonAddsAndRemovesWithItsIcon() {
		ImageView favorite = viewer.findViewById(R.id.img_favorite);
		DatabaseHandler db = new DatabaseHandler(viewer);
		click(R.id.img_favorite, 1);
		// The favourite is stored under id "1" with the name of position 0.
		assertEquals("أ", db.getFavRow("1").get(0).getPAuthor());
		assertEquals(R.drawable.fav_hover, shadowOf(favorite.getDrawable()).getCreatedFromResId());
		click(R.id.img_favorite, 1);
		assertEquals(0, db.getFavRow("1").size());
		assertEquals(R.drawable.fav, shadowOf(favorite.getDrawable()).getCreatedFromResId());
	}
}
