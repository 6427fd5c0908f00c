/*
 * Holds typed references to the views of the fragment_outer_course_detail layout, so callers can
 * reach them without repeated lookups. Either inflate overload loads the layout and hands the new
 * root to bind, and bind can also be called directly on a view that is already inflated. bind
 * looks up each required child id in a fixed order and reaches the private constructor only once
 * all of them are found, so every public field is non-null after construction. At the first
 * missing id, bind stops and throws a NullPointerException naming that id's resource.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances do not change: every field is final and is set once by the private constructor, which
 * is reached only from bind.
 */
public final class FragmentOuterCourseDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout to fill this field, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is the view found under the root by the id of the same name in bind.
   * Being final, a binding keeps pointing at the same views for its whole life.
   */
  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etClassTeacher;

  @NonNull
  public final EditText etInstitutionName;

  @NonNull
  public final EditText etLeanTeacher;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivCloseAddress;

  @NonNull
  public final ImageView ivCloseClassTeacher;

  @NonNull
  public final ImageView ivCloseInstitution;

  @NonNull
  public final ImageView ivCloseLeanTeacher;

  @NonNull
  public final ImageView ivClosePhone;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llClassTeacher;

  @NonNull
  public final LinearLayout llCourseName;

  @NonNull
  public final LinearLayout llInstitution;

  @NonNull
  public final LinearLayout llLeanTeacher;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRemindTime;

  @NonNull
  public final LinearLayout llRemindUser;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llSnapShoot;

  @NonNull
  public final LinearLayout llSnapShootAddress;

  @NonNull
  public final LinearLayout llSnapShootClassTeacher;

  @NonNull
  public final LinearLayout llSnapShootJiGou;

  @NonNull
  public final LinearLayout llSnapShootLeanTeacher;

  @NonNull
  public final LinearLayout llSnapShootPhone;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RoundButton rbDelete;

  @NonNull
  public final RoundButton rbRoleName;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * The binding sets no adapter or layout manager on this list; the caller has to attach them.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvRemindUser;

  @NonNull
  public final TextView tvRepeatModel;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null. The argument order must match the order in which bind passes the views.
   */
  private FragmentOuterCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull EditText etAddress,
      @NonNull EditText etClassTeacher, @NonNull EditText etInstitutionName,
      @NonNull EditText etLeanTeacher, @NonNull EditText etPhone, @NonNull FrameLayout flBottom,
      @NonNull ImageView ivCloseAddress, @NonNull ImageView ivCloseClassTeacher,
      @NonNull ImageView ivCloseInstitution, @NonNull ImageView ivCloseLeanTeacher,
      @NonNull ImageView ivClosePhone, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llClassTeacher, @NonNull LinearLayout llCourseName,
      @NonNull LinearLayout llInstitution, @NonNull LinearLayout llLeanTeacher,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llRemindTime,
      @NonNull LinearLayout llRemindUser, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llSnapShoot, @NonNull LinearLayout llSnapShootAddress,
      @NonNull LinearLayout llSnapShootClassTeacher, @NonNull LinearLayout llSnapShootJiGou,
      @NonNull LinearLayout llSnapShootLeanTeacher, @NonNull LinearLayout llSnapShootPhone,
      @NonNull LinearLayout llTime, @NonNull RoundButton rbDelete, @NonNull RoundButton rbRoleName,
      @NonNull RelativeLayout rlUser, @NonNull RecyclerView rvItems,
      @NonNull TextView tvCourseName, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvRemindTime, @NonNull TextView tvRemindUser,
      @NonNull TextView tvRepeatModel, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime,
      @NonNull TextView tvUserName) {
    // Plain assignments: no view is modified and no listener is registered here.
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.etAddress = etAddress;
    this.etClassTeacher = etClassTeacher;
    this.etInstitutionName = etInstitutionName;
    this.etLeanTeacher = etLeanTeacher;
    this.etPhone = etPhone;
    this.flBottom = flBottom;
    this.ivCloseAddress = ivCloseAddress;
    this.ivCloseClassTeacher = ivCloseClassTeacher;
    this.ivCloseInstitution = ivCloseInstitution;
    this.ivCloseLeanTeacher = ivCloseLeanTeacher;
    this.ivClosePhone = ivClosePhone;
    this.llAddress = llAddress;
    this.llClassTeacher = llClassTeacher;
    this.llCourseName = llCourseName;
    this.llInstitution = llInstitution;
    this.llLeanTeacher = llLeanTeacher;
    this.llPhone = llPhone;
    this.llRemindTime = llRemindTime;
    this.llRemindUser = llRemindUser;
    this.llRepeat = llRepeat;
    this.llSnapShoot = llSnapShoot;
    this.llSnapShootAddress = llSnapShootAddress;
    this.llSnapShootClassTeacher = llSnapShootClassTeacher;
    this.llSnapShootJiGou = llSnapShootJiGou;
    this.llSnapShootLeanTeacher = llSnapShootLeanTeacher;
    this.llSnapShootPhone = llSnapShootPhone;
    this.llTime = llTime;
    this.rbDelete = rbDelete;
    this.rbRoleName = rbRoleName;
    this.rlUser = rlUser;
    this.rvItems = rvItems;
    this.tvCourseName = tvCourseName;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvRemindTime = tvRemindTime;
    this.tvRemindUser = tvRemindUser;
    this.tvRepeatModel = tvRepeatModel;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOuterCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the inflater build the root's layout params
   * from that parent without adding it. Passing true also appends the root as the parent's last
   * child, which requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentOuterCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and any attaching happens separately through
    // addView. As a result, the view returned here is the layout root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_outer_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOuterCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit. Each null result breaks out to
    // the error code below, while success returns from inside the block. id always holds the last
    // id tried, so after a break it names the view that was not found.
    missingId: {
      // Lookups run in constructor-argument order, and only the first missing id in that order is
      // reported. For example, if both etPhone and tvUserName are absent, the error names etPhone.
      id = R.id.civHeader;
      // findViewById searches the root and its descendants. Assigning the result to a
      // CircleImageView variable casts it, so a view with this id but of another type throws
      // ClassCastException instead of reaching the null check.
      CircleImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etClassTeacher;
      EditText etClassTeacher = rootView.findViewById(id);
      if (etClassTeacher == null) {
        break missingId;
      }

      id = R.id.etInstitutionName;
      EditText etInstitutionName = rootView.findViewById(id);
      if (etInstitutionName == null) {
        break missingId;
      }

      id = R.id.etLeanTeacher;
      EditText etLeanTeacher = rootView.findViewById(id);
      if (etLeanTeacher == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ivCloseAddress;
      ImageView ivCloseAddress = rootView.findViewById(id);
      if (ivCloseAddress == null) {
        break missingId;
      }

      id = R.id.ivCloseClassTeacher;
      ImageView ivCloseClassTeacher = rootView.findViewById(id);
      if (ivCloseClassTeacher == null) {
        break missingId;
      }

      id = R.id.ivCloseInstitution;
      ImageView ivCloseInstitution = rootView.findViewById(id);
      if (ivCloseInstitution == null) {
        break missingId;
      }

      id = R.id.ivCloseLeanTeacher;
      ImageView ivCloseLeanTeacher = rootView.findViewById(id);
      if (ivCloseLeanTeacher == null) {
        break missingId;
      }

      id = R.id.ivClosePhone;
      ImageView ivClosePhone = rootView.findViewById(id);
      if (ivClosePhone == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llClassTeacher;
      LinearLayout llClassTeacher = rootView.findViewById(id);
      if (llClassTeacher == null) {
        break missingId;
      }

      id = R.id.llCourseName;
      LinearLayout llCourseName = rootView.findViewById(id);
      if (llCourseName == null) {
        break missingId;
      }

      id = R.id.llInstitution;
      LinearLayout llInstitution = rootView.findViewById(id);
      if (llInstitution == null) {
        break missingId;
      }

      id = R.id.llLeanTeacher;
      LinearLayout llLeanTeacher = rootView.findViewById(id);
      if (llLeanTeacher == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llRemindTime;
      LinearLayout llRemindTime = rootView.findViewById(id);
      if (llRemindTime == null) {
        break missingId;
      }

      id = R.id.llRemindUser;
      LinearLayout llRemindUser = rootView.findViewById(id);
      if (llRemindUser == null) {
        break missingId;
      }

      id = R.id.llRepeat;
      LinearLayout llRepeat = rootView.findViewById(id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.llSnapShoot;
      LinearLayout llSnapShoot = rootView.findViewById(id);
      if (llSnapShoot == null) {
        break missingId;
      }

      id = R.id.llSnapShootAddress;
      LinearLayout llSnapShootAddress = rootView.findViewById(id);
      if (llSnapShootAddress == null) {
        break missingId;
      }

      id = R.id.llSnapShootClassTeacher;
      LinearLayout llSnapShootClassTeacher = rootView.findViewById(id);
      if (llSnapShootClassTeacher == null) {
        break missingId;
      }

      id = R.id.llSnapShootJiGou;
      LinearLayout llSnapShootJiGou = rootView.findViewById(id);
      if (llSnapShootJiGou == null) {
        break missingId;
      }

      id = R.id.llSnapShootLeanTeacher;
      LinearLayout llSnapShootLeanTeacher = rootView.findViewById(id);
      if (llSnapShootLeanTeacher == null) {
        break missingId;
      }

      id = R.id.llSnapShootPhone;
      LinearLayout llSnapShootPhone = rootView.findViewById(id);
      if (llSnapShootPhone == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rbDelete;
      RoundButton rbDelete = rootView.findViewById(id);
      if (rbDelete == null) {
        break missingId;
      }

      id = R.id.rbRoleName;
      RoundButton rbRoleName = rootView.findViewById(id);
      if (rbRoleName == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvRemindTime;
      TextView tvRemindTime = rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tvRemindUser;
      TextView tvRemindUser = rootView.findViewById(id);
      if (tvRemindUser == null) {
        break missingId;
      }

      id = R.id.tvRepeatModel;
      TextView tvRepeatModel = rootView.findViewById(id);
      if (tvRepeatModel == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout happens
      // here, so a wrong root type is detected only after all children have been found.
      return new FragmentOuterCourseDetailBinding((RelativeLayout) rootView, civHeader, etAddress,
          etClassTeacher, etInstitutionName, etLeanTeacher, etPhone, flBottom, ivCloseAddress,
          ivCloseClassTeacher, ivCloseInstitution, ivCloseLeanTeacher, ivClosePhone, llAddress,
          llClassTeacher, llCourseName, llInstitution, llLeanTeacher, llPhone, llRemindTime,
          llRemindUser, llRepeat, llSnapShoot, llSnapShootAddress, llSnapShootClassTeacher,
          llSnapShootJiGou, llSnapShootLeanTeacher, llSnapShootPhone, llTime, rbDelete, rbRoleName,
          rlUser, rvItems, tvCourseName, tvEndDate, tvEndTime, tvRemindTime, tvRemindUser,
          tvRepeatModel, tvStartDate, tvStartTime, tvUserName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
