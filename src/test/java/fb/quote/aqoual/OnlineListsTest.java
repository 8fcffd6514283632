/*
 * Robolectric tests that run the app's list screens against a QuotesServer started before each
 * test and stopped after it, so every fetch is answered from its data files. Most tests build a
 * screen, wait with waitUntil until the list gets an adapter, then check the row texts, the rows
 * cached in the app's databases, the id left in a static field of Constant, and the intent that a
 * tapped row starts. The favourite test links screens: the viewer writes the favourite and a new
 * main screen reads it back.
 */
package fb.quote.aqoual;

import static fb.quote.aqoual.OfflineListsTest.rows;
import static fb.quote.aqoual.OfflineListsTest.shown;
import static fb.quote.aqoual.OfflineListsTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quotes.stub.Launcher.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.favorite.Au_CatList_DatabaseHandler;
import com.example.favorite.Au_Cat_DatabaseHandler;
import com.example.favorite.CatList_DatabaseHandler;
import com.example.favorite.Cat_DatabaseHandler;
import com.example.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import quotes.stub.QuotesServer;

/**
 * The list screens against the stand-in server: rows shown and cached, where a tap leads, and the
 * favourites that the viewer adds and removes.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {

	/**
	 * A new server for each test; its start() points the HTTP proxy properties at that server's
	 * port.
	 */
	private QuotesServer server;

	@Before
	public void startServer() throws Exception {
		server = QuotesServer.start();
	}

	@After
	public void stopServer() {
		// Stopping the server does not reset the proxy properties, so later requests still go to
		// the closed port.
		server.stop();
	}

	@Test
	public void categoriesAreShownCachedOnceAndOpenTheirQuotes() throws Exception {
		// The tab is opened twice; still finding exactly three cached categories afterwards shows
		// that a second load does not add duplicate rows.
		tab(R.id.tab_categories);
		ListView list = tab(R.id.tab_categories);
		assertEquals("الحكمة|الأمل|الصداقة|", rows(list, R.id.text_special_item));
		assertEquals(3, new Cat_DatabaseHandler(RuntimeEnvironment.getApplication()).getAllData().size());
		// Row 1 is the second category, الأمل, whose id is expected to be "2" in
		// Constant.CATEGORYLIST_CIDD.
		list.performItemClick(null, 1, 1);
		assertEquals("2", Constant.CATEGORYLIST_CIDD);
		assertEquals(CategoryQuoteList_Activity.class.getName(), started(list).getComponent().getClassName());
	}

	@Test
	public void authorsAreShownWithImagesCachedAndOpenTheirQuotes() throws Exception {
		ListView list = tab(R.id.tab_authors);
		assertEquals("علي الطنطاوي|مي زيادة|جبران خليل جبران|", rows(list, R.id.text_special_item));
		assertEquals(3, new Au_Cat_DatabaseHandler(RuntimeEnvironment.getApplication()).getAllData().size());
		// Row 2's image is fetched from the server's images path after the row is built, so the
		// test waits until the drawable is set.
		ImageView image = list.getAdapter().getView(2, null, list).findViewById(R.id.img_special_item);
		waitUntil(() -> image.getDrawable() != null);
		// Row 2 is جبران خليل جبران, so the author id left in Constant is "3".
		list.performItemClick(null, 2, 2);
		assertEquals("3", Constant.AUTHOR_IDD);
		assertEquals(AuthorQuoteList_Activity.class.getName(), started(list).getComponent().getClassName());
	}

	@Test
	public void categoryQuotesAreThatCategorysCachedAndOpenTheViewer() throws Exception {
		// Set before the screen is built, so the fetch asks for category 3 and only its five
		// quotes appear.
		Constant.CATEGORYLIST_CIDD = "3";
		ListView list = quotes(CategoryQuoteList_Activity.class);
		assertEquals("الصديق وقت الضيق|الصداقة كنز لا يفنى|الصديق مرآة صديقه|رب أخ لك لم تلده أمك|الصديق عند الشدة|", rows(list, R.id.text_dis));
		// getFavRow("3") returns the quotes cached for category 3, one for each row shown.
		assertEquals(5, new CatList_DatabaseHandler(RuntimeEnvironment.getApplication()).getFavRow("3").size());
		assertViewerOpened(list, new String[] { "3", "6", "9", "13", "16" }, "الصداقة");
	}

	@Test
	public void authorQuotesAreThatAuthorsCachedAndOpenTheViewer() throws Exception {
		Constant.AUTHOR_IDD = "3";
		ListView list = quotes(AuthorQuoteList_Activity.class);
		assertEquals("الأمل & العمل طريق النجاح|الصداقة كنز لا يفنى|الصبر مفتاح الفرج|خير الكلام ما قل ودل|غدا يوم أجمل|", rows(list, R.id.text_dis));
		assertEquals(5, new Au_CatList_DatabaseHandler(RuntimeEnvironment.getApplication()).getFavRow("3").size());
		assertViewerOpened(list, new String[] { "2", "6", "7", "12", "14" }, "جبران خليل جبران");
	}

	/**
	 * The server is stopped before the main screen starts, so every fetch fails against the closed
	 * port.
	 */
	@Test
	public void failedFetchGivesToastAndDialogAndNoAdapter() throws Exception {
		server.stop();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.tab_categories).performClick();
		activity.getSupportFragmentManager().executePendingTransactions();
		// Two toasts are awaited, one for each of the two tabs whose lists are checked below.
		waitUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("خطأ الاتصال بالخادم", ShadowToast.getTextOfLatestToast());
		assertEquals("تأكد من إتصالك بالانترنت", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		for (int tab : new int[] { R.id.tab_latest, R.id.tab_categories }) {
			assertNull(((ListView) shown(activity, tab).getView().findViewById(R.id.listView)).getAdapter());
		}
	}

	@Test
	public void listsStillLoadingWhenTheScreenTurnsLoadInTheNewScreen() throws Exception {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.tab_authors).performClick();
		main.get().getSupportFragmentManager().executePendingTransactions();
		// The authors fetch is still running when the activity is recreated; the test needs its
		// result to reach the new screen's list.
		main.recreate();
		ListView list = shown(main.get(), R.id.tab_authors).getView().findViewById(R.id.listView);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals("علي الطنطاوي|مي زيادة|جبران خليل جبران|", rows(list, R.id.text_special_item));
	}

	@Test
	public void appOpensOnTheFifteenNewestQuotesAndTheyOpenTheViewer() throws Exception {
		// The main screen opens on the latest quotes in its listView without any tap.
		ListView list = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.listView);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(15, list.getAdapter().getCount());
		// The server sorts quotes by id, highest first, so only the opening rows are fixed here.
		assertTrue(rows(list, R.id.text_dis).startsWith("تفاءلوا بالخير تجدوه|الصديق عند الشدة|"));
		list.performItemClick(null, 0, 0);
		Intent intent = started(list);
		assertEquals(All_Inflater_Activity.class.getName(), intent.getComponent().getClassName());
		// The ids descend from 17, so the fifteenth, at index 14, is 17 − 14 = 3.
		assertEquals("17", intent.getStringArrayExtra("QUOTESID")[0]);
		assertEquals("3", intent.getStringArrayExtra("QUOTESID")[14]);
		assertEquals("علي الطنطاوي", intent.getStringArrayExtra("QUOTESAUTHO")[0]);
		assertEquals(15, intent.getStringArrayExtra("QUOTES").length);
	}

	@Test
	public void favouriteAddedInTheViewerShowsAndGoesWhenRemoved() throws Exception {
		// Row 1 of the latest list is الصديق عند الشدة, the quote expected later as the only
		// favourite.
		ListView latest = tab(R.id.tab_latest);
		latest.performItemClick(null, 1, 1);
		Robolectric.buildActivity(All_Inflater_Activity.class, started(latest)).setup().get().findViewById(R.id.img_favorite).performClick();

		// A new main screen is built so that the favourites tab reads the database after the
		// viewer has written to it.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.tab_favorites).performClick();
		main.get().getSupportFragmentManager().executePendingTransactions();
		ListView favorites = shown(main.get(), R.id.tab_favorites).getView().findViewById(R.id.listView);
		assertEquals("الصديق عند الشدة|", rows(favorites, R.id.text_dis));

		favorites.performItemClick(null, 0, 0);
		Intent intent = started(favorites);
		assertEquals("علي الطنطاوي", intent.getStringArrayExtra("QUOTESAUTHO")[0]);
		Robolectric.buildActivity(All_Inflater_Activity.class, intent).setup().get().findViewById(R.id.img_favorite).performClick();
		// Pausing and resuming is what makes the same favourites list reload; the assertion after
		// it expects the list to be empty.
		main.pause().resume();
		assertEquals("", rows(favorites, R.id.text_dis));
	}

	/**
	 * Waits for the adapter because the quotes are set only after the fetch from the server
	 * finishes.
	 */
	private static ListView quotes(Class<? extends Activity> screen) throws InterruptedException {
		ListView list = Robolectric.setupActivity(screen).findViewById(R.id.all_list);
		waitUntil(() -> list.getAdapter() != null);
		return list;
	}

	private static Intent started(ListView list) {
		// The list's context is its activity; getNextStartedActivity removes the intent it
		// returns, so each call gives the next started screen.
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	/** A tap on row 1 opens the viewer there with the rows' ids, quotes and the given name. */
	private static void assertViewerOpened(ListView list, String[] ids, String name) {
		list.performItemClick(null, 1, 1);
		Intent intent = started(list);
		assertEquals(All_Inflater_Activity.class.getName(), intent.getComponent().getClassName());
		// POSITION must equal the tapped row, 1, so the viewer opens on that quote.
		assertEquals(1, intent.getIntExtra("POSITION", -1));
		assertArrayEquals(ids, intent.getStringArrayExtra("QUOTESID"));
		assertEquals(ids.length, intent.getStringArrayExtra("QUOTES").length);
		assertNotNull(intent.getStringArrayExtra("QUOTES")[1]);
		// All rows come from one category or author, so the last row's name stands for all of
		// them.
		assertEquals(name, intent.getStringArrayExtra("QUOTESAUTHO")[ids.length - 1]);
	}
}
