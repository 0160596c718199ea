/*
 * Binds the fragment_folder_list layout, exposing its RelativeLayout root and twelve child views
 * (four LinearLayouts, four TextViews, two RelativeLayouts, an ImageView and a RecyclerView) as
 * final fields. The inflate overloads turn the layout into a view tree and hand it to bind. bind
 * looks each child up by ID in a fixed order and either builds the binding or throws, naming the
 * first ID it could not find. Nothing here changes after construction, so holders read the fields
 * directly.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class FragmentFolderListBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, typed as RelativeLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allEdit;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView deletleCount;

  @NonNull
  public final RelativeLayout deletleLayout;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView ivEdt;

  @NonNull
  public final LinearLayout sortAllLay;

  @NonNull
  public final LinearLayout sortLay;

  @NonNull
  public final TextView sortShow;

  @NonNull
  public final RelativeLayout topHome;

  @NonNull
  public final LinearLayout videoEdit;

  @NonNull
  public final RecyclerView viewList;

  private FragmentFolderListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allEdit,
      @NonNull TextView allText, @NonNull TextView deletleCount,
      @NonNull RelativeLayout deletleLayout, @NonNull TextView editText, @NonNull ImageView ivEdt,
      @NonNull LinearLayout sortAllLay, @NonNull LinearLayout sortLay, @NonNull TextView sortShow,
      @NonNull RelativeLayout topHome, @NonNull LinearLayout videoEdit,
      @NonNull RecyclerView viewList) {
    this.rootView = rootView;
    this.allEdit = allEdit;
    this.allText = allText;
    this.deletleCount = deletleCount;
    this.deletleLayout = deletleLayout;
    this.editText = editText;
    this.ivEdt = ivEdt;
    this.sortAllLay = sortAllLay;
    this.sortLay = sortLay;
    this.sortShow = sortShow;
    this.topHome = topHome;
    this.videoEdit = videoEdit;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params, so
    // the root gets defaults when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params that match the
    // parent's type, while the add is left to the step below; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed; reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.all_edit;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when the ID is absent.
      LinearLayout allEdit = ViewBindings.findChildViewById(rootView, id);
      if (allEdit == null) {
        break missingId;
      }

      id = R.id.all_text;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.deletle_count;
      TextView deletleCount = ViewBindings.findChildViewById(rootView, id);
      if (deletleCount == null) {
        break missingId;
      }

      id = R.id.deletle_layout;
      RelativeLayout deletleLayout = ViewBindings.findChildViewById(rootView, id);
      if (deletleLayout == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivEdt;
      ImageView ivEdt = ViewBindings.findChildViewById(rootView, id);
      if (ivEdt == null) {
        break missingId;
      }

      id = R.id.sort_all_lay;
      LinearLayout sortAllLay = ViewBindings.findChildViewById(rootView, id);
      if (sortAllLay == null) {
        break missingId;
      }

      id = R.id.sort_lay;
      LinearLayout sortLay = ViewBindings.findChildViewById(rootView, id);
      if (sortLay == null) {
        break missingId;
      }

      id = R.id.sort_show;
      TextView sortShow = ViewBindings.findChildViewById(rootView, id);
      if (sortShow == null) {
        break missingId;
      }

      id = R.id.top_home;
      RelativeLayout topHome = ViewBindings.findChildViewById(rootView, id);
      if (topHome == null) {
        break missingId;
      }

      id = R.id.video_edit;
      LinearLayout videoEdit = ViewBindings.findChildViewById(rootView, id);
      if (videoEdit == null) {
        break missingId;
      }

      id = R.id.viewList;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; calling bind on a view of another
      // class fails here with ClassCastException, after all lookups pass.
      return new FragmentFolderListBinding((RelativeLayout) rootView, allEdit, allText,
          deletleCount, deletleLayout, editText, ivEdt, sortAllLay, sortLay, sortShow, topHome,
          videoEdit, viewList);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, with no
    // deletle_count in the tree, the lookups stop at the third step and the message ends in
    // id/deletle_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
