/*
 * Robolectric tests that turn the network off before each test, fill a SQLite cache through the
 * handlers, open a screen and read each row's text from its adapter. tab opens one of
 * MainActivity's tabs and waits for its list to get an adapter. rows joins one TextView per row,
 * each followed by a bar, and shown finds a screen by its tab tag.
 */
package fb.quote.aqoual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quotes.stub.Launcher.waitUntil;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.example.favorite.Au_CatList_DatabaseHandler;
import com.example.favorite.Au_Cat_DatabaseHandler;
import com.example.favorite.CatList_DatabaseHandler;
import com.example.favorite.Cat_DatabaseHandler;
import com.example.item.Item_AuthorList_Activity;
import com.example.item.Item_AuthorQuoteList_Activity;
import com.example.item.Item_CategoryList_Activity;
import com.example.item.Item_CategoryQuoteList_Activity;
import com.example.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start screen, and each list screen with the network off: it lists its handler's cache. */
@RunWith(RobolectricTestRunner.class)
public class OfflineListsTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void offline() {
		// A null active network makes JsonUtils.isNetworkAvailable report offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void startOpensOnLatestAndTabsSwitchScreens() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertTrue(shown(activity, R.id.tab_latest) instanceof Latest_QuoteList_Fragment);
		// Starting on the latest screen, the screen shown before click i is tabs[(i + 3) % 4]. For
		// i = 0 that is tabs[3], the latest tab; for i = 1 it is the categories tab.
		int[] tabs = { R.id.tab_categories, R.id.tab_authors, R.id.tab_favorites, R.id.tab_latest };
		Class<?>[] screens = { CategoryList_Fragment.class, AuthorList_Fragment.class, Favorite_Fragment.class, Latest_QuoteList_Fragment.class };
		for (int i = 0; i < tabs.length; i++) {
			activity.findViewById(tabs[i]).performClick();
			// Clicks commit later, so pending transactions are run before the fragments are looked
			// up.
			activity.getSupportFragmentManager().executePendingTransactions();
			assertTrue(screens[i].isInstance(shown(activity, tabs[i])));
			// The previous screen is still found by its tag and is hidden, which shows that
			// switching keeps it added.
			assertTrue(shown(activity, tabs[(i + 3) % 4]).isHidden());
		}
	}

	@Test
	public void categoriesListTheCacheWithOneRowPerId() throws Exception {
		Cat_DatabaseHandler db = new Cat_DatabaseHandler(app);
		// Id 1 is written twice, and the second write replaces the first name. The list therefore
		// shows two rows, not three, and the first name is gone.
		db.AddtoFavoritecat(new Item_CategoryList_Activity("1", "قديم", "cat1.png"));
		db.AddtoFavoritecat(new Item_CategoryList_Activity("2", "الأمل", "cat2.png"));
		db.AddtoFavoritecat(new Item_CategoryList_Activity("1", "الحكمة", "cat1.png"));
		// The expected order, id 2 before id 1, follows from the replace: SQLite deletes the old
		// row and inserts a new one after id 2.
		assertEquals("الأمل|الحكمة|", rows(tab(R.id.tab_categories), R.id.text_special_item));
	}

	@Test
	public void authorsListTheCache() throws Exception {
		new Au_Cat_DatabaseHandler(app).AddtoFavoriteauth(new Item_AuthorList_Activity("2", "مي زيادة", "author2.png"));
		assertEquals("مي زيادة|", rows(tab(R.id.tab_authors), R.id.text_special_item));
	}

	@Test
	public void categoryQuotesListOnlyThatCategory() {
		CatList_DatabaseHandler db = new CatList_DatabaseHandler(app);
		// The stored quote has bold tags but the expected row text has none, so the test expects
		// the screen to render the quote as HTML.
		db.AddtoFavoritecatlist(new Item_CategoryQuoteList_Activity("1", "<b>أ</b>", "الحكمة", "1"));
		db.AddtoFavoritecatlist(new Item_CategoryQuoteList_Activity("2", "ب", "الأمل", "2"));
		// Set before the activity starts; the test expects only the quotes whose parent_id equals
		// this value.
		Constant.CATEGORYLIST_CIDD = "1";
		Activity activity = Robolectric.setupActivity(CategoryQuoteList_Activity.class);
		assertEquals("أ|", rows((ListView) activity.findViewById(R.id.all_list), R.id.text_dis));
	}

	@Test
	public void authorQuotesListOnlyThatAuthor() {
		Au_CatList_DatabaseHandler db = new Au_CatList_DatabaseHandler(app);
		db.AddtoFavoriteauthlist(new Item_AuthorQuoteList_Activity("1", "أ", "مي زيادة", "2"));
		db.AddtoFavoriteauthlist(new Item_AuthorQuoteList_Activity("2", "ب", "جبران خليل جبران", "3"));
		Constant.AUTHOR_IDD = "3";
		Activity activity = Robolectric.setupActivity(AuthorQuoteList_Activity.class);
		assertEquals("ب|", rows((ListView) activity.findViewById(R.id.all_list), R.id.text_dis));
	}

	@Test
	public void emptyCacheGivesToastAndEmptyList() throws Exception {
		// With nothing cached, the categories tab still gets an adapter with zero rows. The latest
		// toast matches the offline text Latest_QuoteList_Fragment uses.
		assertEquals("", rows(tab(R.id.tab_categories), R.id.text_special_item));
		assertEquals("تأكد من إتصالك بالانترنت ", ShadowToast.getTextOfLatestToast());
	}

	/** The screen that the tab opened. */
	static Fragment shown(MainActivity activity, int tab) {
		return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
	}

	/** Opens the main screen's tab and returns its list once it has an adapter. */
	static ListView tab(int tab) throws InterruptedException {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(tab).performClick();
		activity.getSupportFragmentManager().executePendingTransactions();
		ListView list = shown(activity, tab).getView().findViewById(R.id.listView);
		// rows is only called once an adapter exists.
		waitUntil(() -> list.getAdapter() != null);
		return list;
	}

	/** The text that each row shows in its view textId, each followed by "|". */
	static String rows(ListView list, int textId) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView with a null convertView inflates a fresh row for each index, so the rows
			// need not be on screen.
			text.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText()).append('|');
		}
		return text.toString();
	}
}
