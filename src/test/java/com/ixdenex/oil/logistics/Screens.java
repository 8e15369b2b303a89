/*
 * Static helpers for the logistics tests. They build the home screen on the logistics tab, find
 * the list fragments nested in LogisticsFrag and flatten a list row into one searchable string.
 * They also drive the pop-up windows and date dialogs the app shows. Pop-ups and dialogs are
 * always taken as the latest one shown, so a caller must click whatever opens one just before
 * using these helpers. The class has a private constructor and keeps no state.
 */
package com.ixdenex.oil.logistics;

import static com.ixdenex.oil.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.fragment.LogisticsFrag;
import com.ixdenex.oil.list.PullToRefreshListView;
import com.ixdenex.oil.utils.Cities;
import com.ixdenex.oil.view.MySpinner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Small helpers the logistics tests share: opening screens, reading rows, using pop-ups. */
final class Screens {

    private Screens() {
    }

    /** HomeActivity as the launcher leads to it, switched to the logistics tab. */
    static HomeActivity logisticsTab() {
        // setup runs the activity through create, start and resume, so its views exist before the
        // tab button is clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_radio_logistics).performClick();
        // The publish forms read the regions HomeActivity loads.
        waitFor(() -> Cities.getInstance().getCityModelList("3800") != null
                && Cities.getInstance().getCityModelList("3820") != null);
        return home;
    }

    /**
     * Searches only the child fragments of each LogisticsFrag and returns the first instance of
     * cls. When none is found it throws AssertionError naming the class, so the test fails.
     */
    static <T extends Fragment> T child(FragmentActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LogisticsFrag) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(c)) {
                        return cls.cast(c);
                    }
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static ListView list(View root, int id) {
        View v = root.findViewById(id);
        // A PullToRefreshListView wraps the real ListView, and the tests need the inner one for
        // its adapter and item clicks. Any other view is cast directly and throws
        // ClassCastException if it is not a ListView.
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    /** Every text a list row shows. */
    static String row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a new row view, so the result does
        // not depend on the list having laid out its children.
        return texts(list.getAdapter().getView(position, null, list));
    }

    /**
     * Walks depth-first and appends each TextView's text followed by a space; EditText and Button
     * count as TextViews. For example, a layout holding TextViews "油罐车" and "30" gives "油罐车 30 ".
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static PopupWindow latestPopup() {
        // Returns the pop-up window most recently recorded by the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens a MySpinner's list and taps the item at that position. */
    static void choose(MySpinner spinner, int position) {
        // The spinner's pop-up content is cast to a ListView, and the item click goes to the given
        // position.
        spinner.performClick();
        ((ListView) latestPopup().getContentView()).performItemClick(null, position, 0);
    }

    static void choose(MySpinner spinner, String item) {
        // indexOf returns -1 for an item that is not in data, and that -1 is then passed on as the
        // position.
        choose(spinner, spinner.data.indexOf(item));
    }

    /** Taps a date field and confirms a day relative to today in the date dialog. */
    static void pickDate(View field, int daysFromToday) {
        field.performClick();
        setDate(ShadowDialog.getLatestDialog(), daysFromToday);
    }

    static void setDate(Dialog dialog, int daysFromToday) {
        // Calendar.add carries over month and year ends, so January 30 plus 5 days gives February
        // 4. Calendar.MONTH is zero-based, which matches what DatePicker.updateDate expects.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        ((DatePicker) dialog.findViewById(R.id.timepiker_date))
                .updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Only the confirm button hands the picked date back to the field.
        dialog.findViewById(R.id.timepiker_confim).performClick();
    }

    /** The message of the latest dialog ("" while none shows one). */
    static String promptText() {
        // getLatestDialog may return null. Then, or when the dialog has no prompt_msg view, the
        // result is "".
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView msg = dialog == null ? null : (TextView) dialog.findViewById(R.id.prompt_msg);
        return msg == null ? "" : msg.getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
