package fb.quote.aqoual;

import static fb.quote.aqoual.OfflineListsTest.rows;
import static fb.quote.aqoual.OfflineListsTest.shown;
import static fb.quote.aqoual.OfflineListsTest.tab;
import static fb.quote.aqoual.OnlineListsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static quotes.stub.Launcher.waitUntil;

import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import quotes.stub.QuotesServer;

/** The two screens that nothing reached before: the newest quotes and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class LatestAndFavoritesTest {

	private QuotesServer server;

	@Before
	public void startServer() throws Exception {
		server = QuotesServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void appOpensOnTheFifteenNewestQuotesAndTheyOpenTheViewer() throws Exception {
		ListView list = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.listView);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(15, list.getAdapter().getCount());
		assertTrue(rows(list, R.id.text_dis).startsWith("تفاءلوا بالخير تجدوه|الصديق عند الشدة|"));
		list.performItemClick(null, 0, 0);
		Intent intent = started(list);
		assertEquals(All_Inflater_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals("17", intent.getStringArrayExtra("QUOTESID")[0]);
		assertEquals("3", intent.getStringArrayExtra("QUOTESID")[14]);
		assertEquals("علي الطنطاوي", intent.getStringArrayExtra("QUOTESAUTHO")[0]);
		assertEquals(15, intent.getStringArrayExtra("QUOTES").length);
	}

	@Test
	public void favouriteAddedInTheViewerShowsAndGoesWhenRemoved() throws Exception {
		ListView latest = tab(R.id.tab_latest);
		latest.performItemClick(null, 1, 1);
		Robolectric.buildActivity(All_Inflater_Activity.class, started(latest)).setup().get().findViewById(R.id.img_favorite).performClick();

		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.tab_favorites).performClick();
		main.get().getSupportFragmentManager().executePendingTransactions();
		ListView favorites = shown(main.get(), R.id.tab_favorites).getView().findViewById(R.id.listView);
		assertEquals("الصديق عند الشدة|", rows(favorites, R.id.text_dis));

		favorites.performItemClick(null, 0, 0);
		Intent intent = started(favorites);
		assertEquals("علي الطنطاوي", intent.getStringArrayExtra("QUOTESAUTHO")[0]);
		Robolectric.buildActivity(All_Inflater_Activity.class, intent).setup().get().findViewById(R.id.img_favorite).performClick();
		main.pause().resume();
		assertEquals("", rows(favorites, R.id.text_dis));
	}
}
