/*
 * Turns Android data binding requests for this module's layouts into instances of their binding
 * classes, and answers the reverse lookups that the data binding runtime asks a mapper for. A
 * layout resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 54. The switch
 * in getDataBinder picks that id's case, checks the root view's tag against one expected string
 * and constructs the matching binding. getLayoutId maps a tag string back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString maps a property id to its name through
 * InnerBrLookup. All tables are static, filled once and only read afterwards.
 */
package com.normevia.app.simplechat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.databinding.ActivityFileSelectorBindingImpl;
import com.normevia.app.simplechat.databinding.DialogAvTipBindingImpl;
import com.normevia.app.simplechat.databinding.DialogFileResendTipBindingImpl;
import com.normevia.app.simplechat.databinding.DialogForwardTipBindingImpl;
import com.normevia.app.simplechat.databinding.DialogMultipleForwardBindingImpl;
import com.normevia.app.simplechat.databinding.DialogWebShareBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentAvListBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentAvPayBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentChatGroupAddChannelBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentDlBulletinBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentDlMomentMultipleBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentDoubleDeleteBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentFileDisplayBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentGroupAddBlackBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentGroupBlackListBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentGroupJoinApplyListBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentGroupQualificationBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentGroupScaleUpgradeBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentGroupSettingSearchBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentMergeMsgListBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentMomentMultipleBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentPaySelectBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentPaySucBindingImpl;
import com.normevia.app.simplechat.databinding.FragmentShareMessageMultipleBindingImpl;
import com.normevia.app.simplechat.databinding.HomeActivityHostBindingImpl;
import com.normevia.app.simplechat.databinding.ItemAvRecordListBindingImpl;
import com.normevia.app.simplechat.databinding.ItemContactContentBindingImpl;
import com.normevia.app.simplechat.databinding.ItemContactRvBindingImpl;
import com.normevia.app.simplechat.databinding.ItemDlBulletinMessageBindingImpl;
import com.normevia.app.simplechat.databinding.ItemDlMultipleMomentBindingImpl;
import com.normevia.app.simplechat.databinding.ItemGroupBlackListBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMergeItemBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMergeMsgContentFileBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMergeMsgContentImageBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMergeMsgContentLocationBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMergeMsgContentMergeBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMergeMsgContentShareUserBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMergeMsgContentTextBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMergeMsgContentVideoBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMergeMsgContentVoiceBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMultipleForwardTypeSelectBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMultipleForwardUserBindingImpl;
import com.normevia.app.simplechat.databinding.ItemMultipleMomentBindingImpl;
import com.normevia.app.simplechat.databinding.ItemSelectedHeadBindingImpl;
import com.normevia.app.simplechat.databinding.ItemShareMultipleBindingImpl;
import com.normevia.app.simplechat.databinding.ItemShareSelectedTypeBindingImpl;
import com.normevia.app.simplechat.databinding.ItemTopMessageBindingImpl;
import com.normevia.app.simplechat.databinding.LayoutChatTopListBindingImpl;
import com.normevia.app.simplechat.databinding.LayoutFilterCellBigBindingImpl;
import com.normevia.app.simplechat.databinding.LayoutFilterDialogItemBindingImpl;
import com.normevia.app.simplechat.databinding.LayoutFilterItemBindingImpl;
import com.normevia.app.simplechat.databinding.LayoutFilterItemImgBindingImpl;
import com.normevia.app.simplechat.databinding.PayCenterTipBindingImpl;
import com.normevia.app.simplechat.databinding.RvItemGroupJoinApplyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same and each method reads only the
 * static tables. The lookup table, the switch cases and the tag map must all name the same 54
 * layouts with matching strings, or getDataBinder and getLayoutId will disagree about a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 54, in the same order as the switch cases below. No layout uses 0,
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats a
   * zero result as a layout this mapper does not know. Adding a layout takes four matching edits:
   * a new id above 54, a put in the static block, a case in the switch and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYFILESELECTOR = 1;

  /**
   * Ids 2 to 6 go to the dialog_ layouts, keeping the alphabetical order of resource names that
   * all the tables follow.
   */
  private static final int LAYOUT_DIALOGAVTIP = 2;

  private static final int LAYOUT_DIALOGFILERESENDTIP = 3;

  private static final int LAYOUT_DIALOGFORWARDTIP = 4;

  private static final int LAYOUT_DIALOGMULTIPLEFORWARD = 5;

  private static final int LAYOUT_DIALOGWEBSHARE = 6;

  /**
   * Ids 7 to 24 cover the fragment_ layouts. Each id is used as a switch label, so every constant
   * must be unique; two equal values would stop the switch from compiling.
   */
  private static final int LAYOUT_FRAGMENTAVLIST = 7;

  private static final int LAYOUT_FRAGMENTAVPAY = 8;

  private static final int LAYOUT_FRAGMENTCHATGROUPADDCHANNEL = 9;

  private static final int LAYOUT_FRAGMENTDLBULLETIN = 10;

  private static final int LAYOUT_FRAGMENTDLMOMENTMULTIPLE = 11;

  private static final int LAYOUT_FRAGMENTDOUBLEDELETE = 12;

  private static final int LAYOUT_FRAGMENTFILEDISPLAY = 13;

  private static final int LAYOUT_FRAGMENTGROUPADDBLACK = 14;

  private static final int LAYOUT_FRAGMENTGROUPBLACKLIST = 15;

  private static final int LAYOUT_FRAGMENTGROUPJOINAPPLYLIST = 16;

  private static final int LAYOUT_FRAGMENTGROUPQUALIFICATION = 17;

  private static final int LAYOUT_FRAGMENTGROUPSCALEUPGRADE = 18;

  private static final int LAYOUT_FRAGMENTGROUPSETTINGSEARCH = 19;

  private static final int LAYOUT_FRAGMENTMERGEMSGLIST = 20;

  private static final int LAYOUT_FRAGMENTMOMENTMULTIPLE = 21;

  private static final int LAYOUT_FRAGMENTPAYSELECT = 22;

  private static final int LAYOUT_FRAGMENTPAYSUC = 23;

  private static final int LAYOUT_FRAGMENTSHAREMESSAGEMULTIPLE = 24;

  /**
   * Id 25 is the single home_ layout, which sits between the fragment_ and item_ groups in
   * alphabetical order.
   */
  private static final int LAYOUT_HOMEACTIVITYHOST = 25;

  /**
   * Ids 26 to 47 cover the item_ layouts, including the eight item_merge_msg_content_ variants
   * from 33 to 40.
   */
  private static final int LAYOUT_ITEMAVRECORDLIST = 26;

  private static final int LAYOUT_ITEMCONTACTCONTENT = 27;

  private static final int LAYOUT_ITEMCONTACTRV = 28;

  private static final int LAYOUT_ITEMDLBULLETINMESSAGE = 29;

  private static final int LAYOUT_ITEMDLMULTIPLEMOMENT = 30;

  private static final int LAYOUT_ITEMGROUPBLACKLIST = 31;

  private static final int LAYOUT_ITEMMERGEITEM = 32;

  private static final int LAYOUT_ITEMMERGEMSGCONTENTFILE = 33;

  private static final int LAYOUT_ITEMMERGEMSGCONTENTIMAGE = 34;

  private static final int LAYOUT_ITEMMERGEMSGCONTENTLOCATION = 35;

  private static final int LAYOUT_ITEMMERGEMSGCONTENTMERGE = 36;

  private static final int LAYOUT_ITEMMERGEMSGCONTENTSHAREUSER = 37;

  private static final int LAYOUT_ITEMMERGEMSGCONTENTTEXT = 38;

  private static final int LAYOUT_ITEMMERGEMSGCONTENTVIDEO = 39;

  private static final int LAYOUT_ITEMMERGEMSGCONTENTVOICE = 40;

  private static final int LAYOUT_ITEMMULTIPLEFORWARDTYPESELECT = 41;

  private static final int LAYOUT_ITEMMULTIPLEFORWARDUSER = 42;

  private static final int LAYOUT_ITEMMULTIPLEMOMENT = 43;

  private static final int LAYOUT_ITEMSELECTEDHEAD = 44;

  private static final int LAYOUT_ITEMSHAREMULTIPLE = 45;

  private static final int LAYOUT_ITEMSHARESELECTEDTYPE = 46;

  private static final int LAYOUT_ITEMTOPMESSAGE = 47;

  /**
   * Ids 48 to 52 cover the layout_ resources. The last two ids, 53 and 54, go to pay_center_tip
   * and rv_item_group_join_apply.
   */
  private static final int LAYOUT_LAYOUTCHATTOPLIST = 48;

  private static final int LAYOUT_LAYOUTFILTERCELLBIG = 49;

  private static final int LAYOUT_LAYOUTFILTERDIALOGITEM = 50;

  private static final int LAYOUT_LAYOUTFILTERITEM = 51;

  private static final int LAYOUT_LAYOUTFILTERITEMIMG = 52;

  private static final int LAYOUT_PAYCENTERTIP = 53;

  /**
   * This is the highest local id, and it equals the number of layouts. Both the SparseIntArray and
   * the HashMap below are sized with this count.
   */
  private static final int LAYOUT_RVITEMGROUPJOINAPPLY = 54;

  /**
   * Maps an R.layout resource id to its local id. The initial capacity of 54 matches the number of
   * puts, so the array does not grow while the static block fills it. A lookup for a resource id
   * that was never put here returns 0, not an exception.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Example: R.layout.activity_file_selector is stored with the value 1, so getDataBinder later
    // reads 1 and enters the LAYOUT_ACTIVITYFILESELECTOR case. Each put pairs one resource with
    // one distinct local id. If two puts used the same resource id, the later one would overwrite
    // the earlier, and the first layout would fall back to the 0 answer for unknown layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_selector, LAYOUT_ACTIVITYFILESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_av_tip, LAYOUT_DIALOGAVTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_resend_tip, LAYOUT_DIALOGFILERESENDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_forward_tip, LAYOUT_DIALOGFORWARDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multiple_forward, LAYOUT_DIALOGMULTIPLEFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_share, LAYOUT_DIALOGWEBSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_av_list, LAYOUT_FRAGMENTAVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_av_pay, LAYOUT_FRAGMENTAVPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_group_add_channel, LAYOUT_FRAGMENTCHATGROUPADDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl_bulletin, LAYOUT_FRAGMENTDLBULLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl_moment_multiple, LAYOUT_FRAGMENTDLMOMENTMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_double_delete, LAYOUT_FRAGMENTDOUBLEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_display, LAYOUT_FRAGMENTFILEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_add_black, LAYOUT_FRAGMENTGROUPADDBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_black_list, LAYOUT_FRAGMENTGROUPBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_join_apply_list, LAYOUT_FRAGMENTGROUPJOINAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_qualification, LAYOUT_FRAGMENTGROUPQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_scale_upgrade, LAYOUT_FRAGMENTGROUPSCALEUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_setting_search, LAYOUT_FRAGMENTGROUPSETTINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merge_msg_list, LAYOUT_FRAGMENTMERGEMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_multiple, LAYOUT_FRAGMENTMOMENTMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_select, LAYOUT_FRAGMENTPAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_suc, LAYOUT_FRAGMENTPAYSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_message_multiple, LAYOUT_FRAGMENTSHAREMESSAGEMULTIPLE);
    // The entry for local id 25. Its resource id is later matched back to the tag
    // "layout/home_activity_host_0" in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_host, LAYOUT_HOMEACTIVITYHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_av_record_list, LAYOUT_ITEMAVRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_content, LAYOUT_ITEMCONTACTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_rv, LAYOUT_ITEMCONTACTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dl_bulletin_message, LAYOUT_ITEMDLBULLETINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dl_multiple_moment, LAYOUT_ITEMDLMULTIPLEMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_black_list, LAYOUT_ITEMGROUPBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge_item, LAYOUT_ITEMMERGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge_msg_content_file, LAYOUT_ITEMMERGEMSGCONTENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge_msg_content_image, LAYOUT_ITEMMERGEMSGCONTENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge_msg_content_location, LAYOUT_ITEMMERGEMSGCONTENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge_msg_content_merge, LAYOUT_ITEMMERGEMSGCONTENTMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge_msg_content_share_user, LAYOUT_ITEMMERGEMSGCONTENTSHAREUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge_msg_content_text, LAYOUT_ITEMMERGEMSGCONTENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge_msg_content_video, LAYOUT_ITEMMERGEMSGCONTENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge_msg_content_voice, LAYOUT_ITEMMERGEMSGCONTENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_forward_type_select, LAYOUT_ITEMMULTIPLEFORWARDTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_forward_user, LAYOUT_ITEMMULTIPLEFORWARDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_moment, LAYOUT_ITEMMULTIPLEMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_head, LAYOUT_ITEMSELECTEDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_multiple, LAYOUT_ITEMSHAREMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_selected_type, LAYOUT_ITEMSHARESELECTEDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_message, LAYOUT_ITEMTOPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_top_list, LAYOUT_LAYOUTCHATTOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_cell_big, LAYOUT_LAYOUTFILTERCELLBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_dialog_item, LAYOUT_LAYOUTFILTERDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_item, LAYOUT_LAYOUTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_item_img, LAYOUT_LAYOUTFILTERITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_center_tip, LAYOUT_PAYCENTERTIP);
    // Last put. After this block the table holds one entry per constant, from 1 to 54, as long as
    // the R.layout values are distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_group_join_apply, LAYOUT_RVITEMGROUPJOINAPPLY);
  }

  /**
   * Builds the binding for a single inflated root view. If the resource id is not in the table,
   * the method returns null without reading the view. If the layout is known, the view's tag must
   * be non-null and equal the expected string, or an exception is thrown. Only when both hold is a
   * binding object built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout that was never put in the table, for example one belonging to a library module,
    // this lookup gives 0, and 0 skips the whole block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table holds only values from 1 to 54, so a positive result always has a matching case.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of foreign layouts never need to carry
      // one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to its expected string. It fails
      // here with a RuntimeException before any case runs, rather than returning null as an
      // unknown layout would.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares a fixed literal of the form "layout/<resource name>_0" against the tag,
      // calling equals on the literal. A tag object that is not an equal String makes equals
      // return false, and control moves on to the throw.
      switch(localizedLayoutId) {
        // Worked case: a layoutId of R.layout.activity_file_selector gives 1 and lands here. A tag
        // of "layout/activity_file_selector_0" builds ActivityFileSelectorBindingImpl. Any other
        // tag, such as one ending in _1, throws an IllegalArgumentException whose message holds
        // the layout name and the tag received.
        case  LAYOUT_ACTIVITYFILESELECTOR: {
          if ("layout/activity_file_selector_0".equals(tag)) {
            // A new binding object is built on every call with the component and view passed in.
            // Nothing is cached, so two calls for the same view produce two distinct objects.
            return new ActivityFileSelectorBindingImpl(component, view);
          }
          // Every case ends in either a return or a throw. That is why no case needs a break and
          // none can fall through into the next.
          throw new IllegalArgumentException("The tag for activity_file_selector is invalid. Received: " + tag);
        }
        // Example: R.layout.dialog_av_tip maps to local id 2. Only the tag
        // "layout/dialog_av_tip_0" yields DialogAvTipBindingImpl.
        case  LAYOUT_DIALOGAVTIP: {
          if ("layout/dialog_av_tip_0".equals(tag)) {
            return new DialogAvTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_av_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILERESENDTIP: {
          if ("layout/dialog_file_resend_tip_0".equals(tag)) {
            return new DialogFileResendTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_resend_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORWARDTIP: {
          if ("layout/dialog_forward_tip_0".equals(tag)) {
            return new DialogForwardTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_forward_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTIPLEFORWARD: {
          if ("layout/dialog_multiple_forward_0".equals(tag)) {
            return new DialogMultipleForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multiple_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBSHARE: {
          if ("layout/dialog_web_share_0".equals(tag)) {
            return new DialogWebShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_share is invalid. Received: " + tag);
        }
        // From here the fragment_ cases follow the same three-part shape: a tag literal, a binding
        // class and an error message. Renaming a layout means changing all three in its case, plus
        // the two table entries for it.
        case  LAYOUT_FRAGMENTAVLIST: {
          if ("layout/fragment_av_list_0".equals(tag)) {
            return new FragmentAvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_av_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVPAY: {
          if ("layout/fragment_av_pay_0".equals(tag)) {
            return new FragmentAvPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_av_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATGROUPADDCHANNEL: {
          if ("layout/fragment_chat_group_add_channel_0".equals(tag)) {
            return new FragmentChatGroupAddChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_group_add_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDLBULLETIN: {
          if ("layout/fragment_dl_bulletin_0".equals(tag)) {
            return new FragmentDlBulletinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dl_bulletin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDLMOMENTMULTIPLE: {
          if ("layout/fragment_dl_moment_multiple_0".equals(tag)) {
            return new FragmentDlMomentMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dl_moment_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUBLEDELETE: {
          if ("layout/fragment_double_delete_0".equals(tag)) {
            return new FragmentDoubleDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_double_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEDISPLAY: {
          if ("layout/fragment_file_display_0".equals(tag)) {
            return new FragmentFileDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPADDBLACK: {
          if ("layout/fragment_group_add_black_0".equals(tag)) {
            return new FragmentGroupAddBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_add_black is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPBLACKLIST: {
          if ("layout/fragment_group_black_list_0".equals(tag)) {
            return new FragmentGroupBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPJOINAPPLYLIST: {
          if ("layout/fragment_group_join_apply_list_0".equals(tag)) {
            return new FragmentGroupJoinApplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_join_apply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPQUALIFICATION: {
          if ("layout/fragment_group_qualification_0".equals(tag)) {
            return new FragmentGroupQualificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_qualification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPSCALEUPGRADE: {
          if ("layout/fragment_group_scale_upgrade_0".equals(tag)) {
            return new FragmentGroupScaleUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_scale_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPSETTINGSEARCH: {
          if ("layout/fragment_group_setting_search_0".equals(tag)) {
            return new FragmentGroupSettingSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_setting_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERGEMSGLIST: {
          if ("layout/fragment_merge_msg_list_0".equals(tag)) {
            return new FragmentMergeMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merge_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTMULTIPLE: {
          if ("layout/fragment_moment_multiple_0".equals(tag)) {
            return new FragmentMomentMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYSELECT: {
          if ("layout/fragment_pay_select_0".equals(tag)) {
            return new FragmentPaySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYSUC: {
          if ("layout/fragment_pay_suc_0".equals(tag)) {
            return new FragmentPaySucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_suc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREMESSAGEMULTIPLE: {
          if ("layout/fragment_share_message_multiple_0".equals(tag)) {
            return new FragmentShareMessageMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_message_multiple is invalid. Received: " + tag);
        }
        // Local id 25. Its tag literal must equal the key "layout/home_activity_host_0" in
        // InnerLayoutIdLookup, so that getLayoutId and this case agree on the layout.
        case  LAYOUT_HOMEACTIVITYHOST: {
          if ("layout/home_activity_host_0".equals(tag)) {
            return new HomeActivityHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVRECORDLIST: {
          if ("layout/item_av_record_list_0".equals(tag)) {
            return new ItemAvRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_av_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTCONTENT: {
          if ("layout/item_contact_content_0".equals(tag)) {
            return new ItemContactContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTRV: {
          if ("layout/item_contact_rv_0".equals(tag)) {
            return new ItemContactRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDLBULLETINMESSAGE: {
          if ("layout/item_dl_bulletin_message_0".equals(tag)) {
            return new ItemDlBulletinMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dl_bulletin_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDLMULTIPLEMOMENT: {
          if ("layout/item_dl_multiple_moment_0".equals(tag)) {
            return new ItemDlMultipleMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dl_multiple_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPBLACKLIST: {
          if ("layout/item_group_black_list_0".equals(tag)) {
            return new ItemGroupBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_black_list is invalid. Received: " + tag);
        }
        // From this case on, the merge-item layouts each get their own binding class. Which class
        // is built depends only on layoutId; the tag serves only to confirm the choice.
        case  LAYOUT_ITEMMERGEITEM: {
          if ("layout/item_merge_item_0".equals(tag)) {
            return new ItemMergeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_item is invalid. Received: " + tag);
        }
        // The eight item_merge_msg_content_ cases from here to the voice case look alike. A wrong
        // tag in any of them throws and is never reported as a different content type.
        case  LAYOUT_ITEMMERGEMSGCONTENTFILE: {
          if ("layout/item_merge_msg_content_file_0".equals(tag)) {
            return new ItemMergeMsgContentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_msg_content_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEMSGCONTENTIMAGE: {
          if ("layout/item_merge_msg_content_image_0".equals(tag)) {
            return new ItemMergeMsgContentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_msg_content_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEMSGCONTENTLOCATION: {
          if ("layout/item_merge_msg_content_location_0".equals(tag)) {
            return new ItemMergeMsgContentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_msg_content_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEMSGCONTENTMERGE: {
          if ("layout/item_merge_msg_content_merge_0".equals(tag)) {
            return new ItemMergeMsgContentMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_msg_content_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEMSGCONTENTSHAREUSER: {
          if ("layout/item_merge_msg_content_share_user_0".equals(tag)) {
            return new ItemMergeMsgContentShareUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_msg_content_share_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEMSGCONTENTTEXT: {
          if ("layout/item_merge_msg_content_text_0".equals(tag)) {
            return new ItemMergeMsgContentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_msg_content_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEMSGCONTENTVIDEO: {
          if ("layout/item_merge_msg_content_video_0".equals(tag)) {
            return new ItemMergeMsgContentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_msg_content_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEMSGCONTENTVOICE: {
          if ("layout/item_merge_msg_content_voice_0".equals(tag)) {
            return new ItemMergeMsgContentVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_msg_content_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIPLEFORWARDTYPESELECT: {
          if ("layout/item_multiple_forward_type_select_0".equals(tag)) {
            return new ItemMultipleForwardTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multiple_forward_type_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIPLEFORWARDUSER: {
          if ("layout/item_multiple_forward_user_0".equals(tag)) {
            return new ItemMultipleForwardUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multiple_forward_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIPLEMOMENT: {
          if ("layout/item_multiple_moment_0".equals(tag)) {
            return new ItemMultipleMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multiple_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDHEAD: {
          if ("layout/item_selected_head_0".equals(tag)) {
            return new ItemSelectedHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREMULTIPLE: {
          if ("layout/item_share_multiple_0".equals(tag)) {
            return new ItemShareMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARESELECTEDTYPE: {
          if ("layout/item_share_selected_type_0".equals(tag)) {
            return new ItemShareSelectedTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_selected_type is invalid. Received: " + tag);
        }
        // Local id 47, the last of the item_ group in both the id order and the switch.
        case  LAYOUT_ITEMTOPMESSAGE: {
          if ("layout/item_top_message_0".equals(tag)) {
            return new ItemTopMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATTOPLIST: {
          if ("layout/layout_chat_top_list_0".equals(tag)) {
            return new LayoutChatTopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_top_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERCELLBIG: {
          if ("layout/layout_filter_cell_big_0".equals(tag)) {
            return new LayoutFilterCellBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_cell_big is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERDIALOGITEM: {
          if ("layout/layout_filter_dialog_item_0".equals(tag)) {
            return new LayoutFilterDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERITEM: {
          if ("layout/layout_filter_item_0".equals(tag)) {
            return new LayoutFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERITEMIMG: {
          if ("layout/layout_filter_item_img_0".equals(tag)) {
            return new LayoutFilterItemImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_item_img is invalid. Received: " + tag);
        }
        // Local id 53. It follows the same pattern as every case above: an exact tag match or an
        // IllegalArgumentException.
        case  LAYOUT_PAYCENTERTIP: {
          if ("layout/pay_center_tip_0".equals(tag)) {
            return new PayCenterTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_center_tip is invalid. Received: " + tag);
        }
        // The last case, for local id 54. After it the switch ends without a default branch,
        // because the table can only produce ids that have a case.
        case  LAYOUT_RVITEMGROUPJOINAPPLY: {
          if ("layout/rv_item_group_join_apply_0".equals(tag)) {
            return new RvItemGroupJoinApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_group_join_apply is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the local id is 0, because every case for 1 to 54 returns or
    // throws. The null result tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. A null or empty array returns null before
   * any lookup, so views[0] is never read out of bounds. For a known layout only the first view's
   * tag is checked, and a missing tag throws as in the single-view method. Every input that does
   * not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view method, so an unknown layout skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; the other entries of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This is also the result after a tag check passes, since no binding class is constructed
    // anywhere in this method.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it maps a tag string to its layout resource id.
   * Both a null tag and an unknown tag give 0, which is never a valid resource id, so callers can
   * test the result against 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return for a null tag means a null tag never reads the map.
    if (tag == null) {
      return 0;
    }
    // Accessing sKeys here is what first initializes InnerLayoutIdLookup, so its 54 entries are
    // built only once a tag lookup is needed. Example: "layout/dialog_av_tip_0" gives
    // R.layout.dialog_av_tip, while "layout/dialog_av_tip_1" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly would throw a
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name through InnerBrLookup. Ids 0 to 7 have names.
   * SparseArray.get returns null for any other id, and that null is handed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the five dependent modules, whose layouts and properties this mapper
   * does not cover. Each call builds a fresh list holding fresh mapper instances, so callers share
   * nothing between calls. The list keeps the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of adds, so the list never resizes while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The data binding library's own base adapters mapper comes first. The four after it belong to
    // other library modules on the classpath, each using its own DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorvinix.base.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table of property names. As a static nested class it is initialized on first
   * access to sKeys, so the table is built only when convertBrIdToString is first called. It holds
   * 8 entries, for ids 0 to 7.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0, "_all", is the data binding id meaning every property. Ids 1 to 7 are the property
      // names in alphabetical order. Example: convertBrIdToString(2) returns "item", and
      // convertBrIdToString(8) returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "item");
      sKeys.put(3, "itemClick");
      sKeys.put(4, "read");
      sKeys.put(5, "view");
      sKeys.put(6, "viewClick");
      // The last entry. An id added here must keep the same number everywhere that number is used
      // for viewModel or for any new name.
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Holder for the map from tag to resource id, used only by getLayoutId and initialized on first
   * access, like InnerBrLookup. Passing 54 as the capacity gives a 64-slot table that, with
   * HashMap's default 0.75 load factor, holds 48 entries before growing. Filling all 54 therefore
   * grows the table once while the static block runs, which leaves lookups unaffected.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key is exactly the tag literal that the matching getDataBinder case compares against.
      // Each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP is keyed by. Both must name
      // the same layout, or a tag would map back to a layout whose case rejects it.
      sKeys.put("layout/activity_file_selector_0", R.layout.activity_file_selector);
      sKeys.put("layout/dialog_av_tip_0", R.layout.dialog_av_tip);
      sKeys.put("layout/dialog_file_resend_tip_0", R.layout.dialog_file_resend_tip);
      sKeys.put("layout/dialog_forward_tip_0", R.layout.dialog_forward_tip);
      sKeys.put("layout/dialog_multiple_forward_0", R.layout.dialog_multiple_forward);
      sKeys.put("layout/dialog_web_share_0", R.layout.dialog_web_share);
      sKeys.put("layout/fragment_av_list_0", R.layout.fragment_av_list);
      sKeys.put("layout/fragment_av_pay_0", R.layout.fragment_av_pay);
      sKeys.put("layout/fragment_chat_group_add_channel_0", R.layout.fragment_chat_group_add_channel);
      sKeys.put("layout/fragment_dl_bulletin_0", R.layout.fragment_dl_bulletin);
      sKeys.put("layout/fragment_dl_moment_multiple_0", R.layout.fragment_dl_moment_multiple);
      sKeys.put("layout/fragment_double_delete_0", R.layout.fragment_double_delete);
      sKeys.put("layout/fragment_file_display_0", R.layout.fragment_file_display);
      sKeys.put("layout/fragment_group_add_black_0", R.layout.fragment_group_add_black);
      sKeys.put("layout/fragment_group_black_list_0", R.layout.fragment_group_black_list);
      sKeys.put("layout/fragment_group_join_apply_list_0", R.layout.fragment_group_join_apply_list);
      sKeys.put("layout/fragment_group_qualification_0", R.layout.fragment_group_qualification);
      sKeys.put("layout/fragment_group_scale_upgrade_0", R.layout.fragment_group_scale_upgrade);
      sKeys.put("layout/fragment_group_setting_search_0", R.layout.fragment_group_setting_search);
      sKeys.put("layout/fragment_merge_msg_list_0", R.layout.fragment_merge_msg_list);
      sKeys.put("layout/fragment_moment_multiple_0", R.layout.fragment_moment_multiple);
      sKeys.put("layout/fragment_pay_select_0", R.layout.fragment_pay_select);
      sKeys.put("layout/fragment_pay_suc_0", R.layout.fragment_pay_suc);
      sKeys.put("layout/fragment_share_message_multiple_0", R.layout.fragment_share_message_multiple);
      // Example: the key "layout/home_activity_host_0" gives R.layout.home_activity_host, and
      // INTERNAL_LAYOUT_ID_LOOKUP maps that value to local id 25.
      sKeys.put("layout/home_activity_host_0", R.layout.home_activity_host);
      sKeys.put("layout/item_av_record_list_0", R.layout.item_av_record_list);
      sKeys.put("layout/item_contact_content_0", R.layout.item_contact_content);
      sKeys.put("layout/item_contact_rv_0", R.layout.item_contact_rv);
      sKeys.put("layout/item_dl_bulletin_message_0", R.layout.item_dl_bulletin_message);
      sKeys.put("layout/item_dl_multiple_moment_0", R.layout.item_dl_multiple_moment);
      sKeys.put("layout/item_group_black_list_0", R.layout.item_group_black_list);
      sKeys.put("layout/item_merge_item_0", R.layout.item_merge_item);
      sKeys.put("layout/item_merge_msg_content_file_0", R.layout.item_merge_msg_content_file);
      sKeys.put("layout/item_merge_msg_content_image_0", R.layout.item_merge_msg_content_image);
      sKeys.put("layout/item_merge_msg_content_location_0", R.layout.item_merge_msg_content_location);
      sKeys.put("layout/item_merge_msg_content_merge_0", R.layout.item_merge_msg_content_merge);
      sKeys.put("layout/item_merge_msg_content_share_user_0", R.layout.item_merge_msg_content_share_user);
      sKeys.put("layout/item_merge_msg_content_text_0", R.layout.item_merge_msg_content_text);
      sKeys.put("layout/item_merge_msg_content_video_0", R.layout.item_merge_msg_content_video);
      sKeys.put("layout/item_merge_msg_content_voice_0", R.layout.item_merge_msg_content_voice);
      sKeys.put("layout/item_multiple_forward_type_select_0", R.layout.item_multiple_forward_type_select);
      sKeys.put("layout/item_multiple_forward_user_0", R.layout.item_multiple_forward_user);
      sKeys.put("layout/item_multiple_moment_0", R.layout.item_multiple_moment);
      sKeys.put("layout/item_selected_head_0", R.layout.item_selected_head);
      sKeys.put("layout/item_share_multiple_0", R.layout.item_share_multiple);
      sKeys.put("layout/item_share_selected_type_0", R.layout.item_share_selected_type);
      sKeys.put("layout/item_top_message_0", R.layout.item_top_message);
      sKeys.put("layout/layout_chat_top_list_0", R.layout.layout_chat_top_list);
      sKeys.put("layout/layout_filter_cell_big_0", R.layout.layout_filter_cell_big);
      sKeys.put("layout/layout_filter_dialog_item_0", R.layout.layout_filter_dialog_item);
      sKeys.put("layout/layout_filter_item_0", R.layout.layout_filter_item);
      sKeys.put("layout/layout_filter_item_img_0", R.layout.layout_filter_item_img);
      sKeys.put("layout/pay_center_tip_0", R.layout.pay_center_tip);
      // The last of the 54 entries. All keys are distinct strings, so no put overwrites an earlier
      // one, and the map ends with one entry per layout constant.
      sKeys.put("layout/rv_item_group_join_apply_0", R.layout.rv_item_group_join_apply);
    }
  }
}
