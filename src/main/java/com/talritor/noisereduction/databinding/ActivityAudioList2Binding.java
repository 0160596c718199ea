/*
 * Binds the activity_audio_list2 layout, rooted at a LinearLayout, to ten typed child views, among
 * them image buttons, a search EditText, a title and a RecyclerView. inflate creates the tree and
 * passes it to bind. bind returns a binding only when every listed ID resolves and otherwise
 * throws a NullPointerException naming the first missing one.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivityAudioList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFile;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView sortImgLay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView viewList;

  @NonNull
  public final LinearLayout viewPager;

  /**
   * Takes every child already resolved by bind; it performs no lookups or null checks of its own.
   */
  private ActivityAudioList2Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnFile, @NonNull ImageView btnHelp, @NonNull ImageView btnReturn,
      @NonNull ImageView btnSearch, @NonNull EditText etSearch, @NonNull ImageView sortImgLay,
      @NonNull TextView tvTitle, @NonNull RecyclerView viewList, @NonNull LinearLayout viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFile = btnFile;
    this.btnHelp = btnHelp;
    this.btnReturn = btnReturn;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.sortImgLay = sortImgLay;
    this.tvTitle = tvTitle;
    this.viewList = viewList;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed more narrowly than the View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the inflated root even though attachToParent is
    // passed as false; attachment, if asked for, happens only through addView.
    View root = inflater.inflate(R.layout.activity_audio_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioList2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any lookup that returns null jumps past the return to the error path, with id naming that
    // view.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_file;
      ImageView btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // ID sort_imgLay lands in the field sortImgLay, an ImageView.
      id = R.id.sort_imgLay;
      ImageView sortImgLay = ViewBindings.findChildViewById(rootView, id);
      if (sortImgLay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewList;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // ID viewPager_ drops its trailing underscore in the field viewPager, which is a
      // LinearLayout, not a paging widget.
      id = R.id.viewPager_;
      LinearLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, matching the return
      // type of getRoot.
      return new ActivityAudioList2Binding((LinearLayout) rootView, btnClose, btnFile, btnHelp,
          btnReturn, btnSearch, etSearch, sortImgLay, tvTitle, viewList, viewPager);
    }
    // Reached only after a break, so id always holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
