/*
 * Searches the feed by keyword and toggles a favorite from both the search results and the
 * favorites screen, then checks that the favorites list loads a second page. The favorites menu
 * option acts as a toggle: it saves an item that is not yet a favorite and removes one that is.
 */
package vip.uptime.c.app.modules.circleoffriends;

import vip.uptime.c.app.JobTestBase;
import static org.junit.Assert.assertEquals;
import static vip.uptime.c.app.modules.circleoffriends.FeedJobTest.indexOf;
import static vip.uptime.c.app.modules.circleoffriends.FeedJobTest.row;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Db;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.CircleOfFriendsFavoritActivity;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.CircleOfFriendsSearchActivity;

public class SearchFavoritesJobTest extends JobTestBase {

    @Test
    public void searchByKeywordThenUnfavoriteRemovesTheItem() {
        signIn("13800000001", "student123");
        CircleOfFriendsSearchActivity search = open(CircleOfFriendsSearchActivity.class);
        EditText keyword = search.findViewById(R.id.search_edit);
        keyword.setText("剪影");
        // Sends the keyboard's search action, which is what starts the search, not the text
        // change.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // The keyword matches 9102 only, so it is the first and only result.
        waitFor("the search result", () -> indexOf(found, "9102") == 0);
        assertEquals(1, found.getAdapter().getItemCount());

        row(found, "9102").findViewById(R.id.tv_jubao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Favorites).performClick();
        // Favoriting from the search result must reach the server before the favorites screen is
        // opened.
        waitFor("the favorite", () -> server.db().favorite("1001", "9102"));

        CircleOfFriendsFavoritActivity favorites = open(CircleOfFriendsFavoritActivity.class);
        RecyclerView list = favorites.findViewById(R.id.recyclerView);
        waitFor("the favorites", () -> indexOf(list, "9102") == 0);
        row(list, "9102").findViewById(R.id.tv_jubao).performClick();
        // On a favorite, the same menu option removes it, and the list drops the item.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Favorites).performClick();
        waitFor("the unfavorite", () -> !server.db().favorite("1001", "9102") && indexOf(list, "9102") < 0);
        assertEquals("取消收藏成功", latestToast());
    }

    @Test
    public void favoritesLoadTheNextPageOnLoadMore() {
        signIn("13800000001", "student123");
        // Adds 12 dynamics by user 1002 and makes each one a favorite of user 1001.
        for (int i = 0; i < 12; i++) {
            server.db().add("dynamics", Db.row("dynamicId", "77" + i, "userId", "1002", "dynamicType", "201",
                    "dynamicWords", "w" + i, "visible", "1", "officeId", "1", "createDate", "2024-07-01 10:00:0" + (i % 10)));
            server.db().add("favorites", Db.row("userId", "1001", "objectId", "77" + i, "type", "201", "createDate", "2024-07-01"));
        }
        CircleOfFriendsFavoritActivity favorites = open(CircleOfFriendsFavoritActivity.class);
        RecyclerView list = favorites.findViewById(R.id.recyclerView);
        // The test expects the last one added (7711) first.
        waitFor("the first page", () -> indexOf(list, "7711") == 0);
        // load-more is requested directly on the activity instead of by scrolling.
        favorites.onLoadMoreRequested();
        // After the second page all 12 are shown, so the first one added (770) sits at index 11.
        waitFor("the second page", () -> indexOf(list, "770") == 11);
    }
}
