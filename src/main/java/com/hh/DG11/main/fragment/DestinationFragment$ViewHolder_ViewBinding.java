/*
 * Attaches sixteen views, looked up under a given root view, to fields of
 * DestinationFragment.ViewHolder, and later detaches them. The constructor finds each view by its
 * resource ID and fails if any view is absent or of another type, so the root passed in must
 * already hold the inflated layout with all these IDs. unbind undoes the work by forgetting the
 * holder and nulling every field it set, and it can run only once per instance.
 */
package com.hh.DG11.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class DestinationFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; unbind sets it to null, which is how a repeat unbind is
     * detected.
     */
    private DestinationFragment.ViewHolder target;

    /**
     * Runs on the main thread, as UiThread marks. A missing or wrongly typed view makes the Butter
     * Knife lookup throw IllegalStateException, and every field after the failing line stays
     * unset.
     */
    @UiThread
    public DestinationFragment$ViewHolder_ViewBinding(DestinationFragment.ViewHolder target, View source) {
        this.target = target;

        // The quoted text only builds the error message when the lookup fails, and it names the
        // field, not the ID.
        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.countryListSearchLayoutHint = Utils.findRequiredViewAsType(source, R.id.country_list_search_layout_hint, "field 'countryListSearchLayoutHint'", EditText.class);
        target.countryListSearchLayout = Utils.findRequiredViewAsType(source, R.id.country_list_search_layout, "field 'countryListSearchLayout'", RelativeLayout.class);
        target.countryListSearchCancelText = Utils.findRequiredViewAsType(source, R.id.country_list_search_cancel_text, "field 'countryListSearchCancelText'", TextView.class);
        target.destCountryContinent = Utils.findRequiredViewAsType(source, R.id.dest_country_continent, "field 'destCountryContinent'", RecyclerView.class);
        target.destCountryLocation = Utils.findRequiredViewAsType(source, R.id.dest_country_location, "field 'destCountryLocation'", TextView.class);
        target.destCountryListPopHead = Utils.findRequiredViewAsType(source, R.id.dest_country_list_pop_head, "field 'destCountryListPopHead'", LinearLayout.class);
        target.destCountryDetailHistory = Utils.findRequiredViewAsType(source, R.id.dest_country_detail_history, "field 'destCountryDetailHistory'", RecyclerView.class);
        target.destCountryDetailHot = Utils.findRequiredViewAsType(source, R.id.dest_country_detail_hot, "field 'destCountryDetailHot'", RecyclerView.class);
        target.destCountryDetailAll = Utils.findRequiredViewAsType(source, R.id.dest_country_detail_all, "field 'destCountryDetailAll'", RecyclerView.class);
        // Group is a ConstraintLayout helper whose visibility is applied to every view it
        // references, so each of these three fields stands for a whole section.
        target.destCountryGroupHistory = Utils.findRequiredViewAsType(source, R.id.dest_country_group_history, "field 'destCountryGroupHistory'", Group.class);
        target.destCountryGroupHot = Utils.findRequiredViewAsType(source, R.id.dest_country_group_hot, "field 'destCountryGroupHot'", Group.class);
        target.destCountryGroupAll = Utils.findRequiredViewAsType(source, R.id.dest_country_group_all, "field 'destCountryGroupAll'", Group.class);
        target.destCountrySearchList = Utils.findRequiredViewAsType(source, R.id.dest_country_search_list, "field 'destCountrySearchList'", RecyclerView.class);
        target.destCountrySearchEmpty = Utils.findRequiredViewAsType(source, R.id.dest_country_search_empty, "field 'destCountrySearchEmpty'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DestinationFragment.ViewHolder target = this.target;
        // A second call finds the target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind fails fast while the local
        // copy is used for the nulling below.
        this.target = null;

        // Nulling each field drops the holder's references to the views, so they are no longer
        // reachable through it.
        target.leftIcon = null;
        target.titleText = null;
        target.countryListSearchLayoutHint = null;
        target.countryListSearchLayout = null;
        target.countryListSearchCancelText = null;
        target.destCountryContinent = null;
        target.destCountryLocation = null;
        target.destCountryListPopHead = null;
        target.destCountryDetailHistory = null;
        target.destCountryDetailHot = null;
        target.destCountryDetailAll = null;
        target.destCountryGroupHistory = null;
        target.destCountryGroupHot = null;
        target.destCountryGroupAll = null;
        target.destCountrySearchList = null;
        target.destCountrySearchEmpty = null;
    }
}
