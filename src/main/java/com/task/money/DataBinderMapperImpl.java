package com.task.money;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.luckycoco.earncash.gift.R;
import com.task.money.databinding.ActivityBonusTestBindingImpl;
import com.task.money.databinding.ActivityFunEarnBinding;
import com.task.money.databinding.ActivityGameListBindingImpl;
import com.task.money.databinding.ActivityInvitationBinding;
import com.task.money.databinding.ActivityMainBinding;
import com.task.money.databinding.ActivityOngoingBindingImpl;
import com.task.money.databinding.ActivityPartnerBindingImpl;
import com.task.money.databinding.ActivityPrivacyBindingImpl;
import com.task.money.databinding.ActivityRecordBindingImpl;
import com.task.money.databinding.ActivitySplashBinding;
import com.task.money.databinding.ActivityWebviewBindingImpl;
import com.task.money.databinding.ActivityWithdrawDetailBinding;
import com.task.money.databinding.DialogAppUsagePermissionBinding;
import com.task.money.databinding.DialogBindCardBindingImpl;
import com.task.money.databinding.DialogBindInviteSuccBinding;
import com.task.money.databinding.DialogCheckInBinding;
import com.task.money.databinding.DialogConfirmBinding;
import com.task.money.databinding.DialogCouBinding;
import com.task.money.databinding.DialogDailyOfferBindingImpl;
import com.task.money.databinding.DialogDiamondRulesBindingImpl;
import com.task.money.databinding.DialogExitBinding;
import com.task.money.databinding.DialogSingleButtonBinding;
import com.task.money.databinding.DialogHighlightTipBinding;
import com.task.money.databinding.DialogBindAccountBinding;
import com.task.money.databinding.DialogErrorBinding;
import com.task.money.databinding.DialogGetRichBinding;
import com.task.money.databinding.DialogGpLoginBinding;
import com.task.money.databinding.DialogGuideSucInviteBinding;
import com.task.money.databinding.DialogGuideTaskBinding;
import com.task.money.databinding.DialogInviteBinding;
import com.task.money.databinding.DialogInviteRulesBinding;
import com.task.money.databinding.DialogInviteSuccessBinding;
import com.task.money.databinding.DialogNoInviteBinding;
import com.task.money.databinding.DialogOfferDetailBinding;
import com.task.money.databinding.DialogOfferReceiveBinding;
import com.task.money.databinding.DialogOpenBoxBinding;
import com.task.money.databinding.DialogPhoneConfirmBinding;
import com.task.money.databinding.DialogReceiveCoinsBinding;
import com.task.money.databinding.DialogReceiveInviteBinding;
import com.task.money.databinding.DialogRecommendBinding;
import com.task.money.databinding.DialogRejectionBinding;
import com.task.money.databinding.DialogRewardBinding;
import com.task.money.databinding.DialogRulesBinding;
import com.task.money.databinding.DialogSeleteCarrierBinding;
import com.task.money.databinding.DialogSignTipBinding;
import com.task.money.databinding.DialogSuccessBinding;
import com.task.money.databinding.DialogUpdateBinding;
import com.task.money.databinding.DialogV3ApplyBinding;
import com.task.money.databinding.DialogWithdrawAdBinding;
import com.task.money.databinding.BannerItemBinding;
import com.task.money.databinding.LayoutItemHomeRewardBinding;
import com.task.money.databinding.LayoutItemOfferBinding;
import com.task.money.databinding.RecyclerViewBinding;
import com.task.money.databinding.OfferConnectItemBinding;
import com.task.money.databinding.LayoutItemDailyCheckBinding;
import com.task.money.databinding.HomeTaskOfferItemBinding;
import com.task.money.databinding.ItemRecordBinding;
import com.task.money.databinding.ItemRankBinding;
import com.task.money.databinding.LayoutBannerBinding;
import com.task.money.databinding.LayoutBannerNewUserBinding;
import com.task.money.databinding.ItemWithdrawProgressBinding;
import com.task.money.databinding.ItemInviationBinding;
import com.task.money.databinding.ItemConditionsBinding;
import com.task.money.databinding.ItemLimitedExcluesiveBinding;
import com.task.money.databinding.ItemAmountBinding;
import com.task.money.databinding.ItemGamelistBinding;
import com.task.money.databinding.ItemEntranceBinding;
import com.task.money.databinding.FragProfileBinding;
import com.task.money.databinding.FragHomePageBinding;
import com.task.money.databinding.LayoutItemCarrierBinding;
import com.task.money.databinding.LayoutHomeBannerBinding;
import com.task.money.databinding.LayoutWithdrawAdOfferBinding;
import com.task.money.databinding.ItemPhoneBillBinding;
import com.task.money.databinding.ItemOfferListBinding;
import com.task.money.databinding.ItemProfileBinding;
import com.task.money.databinding.NewDialogOfferDetailBinding;
import com.task.money.databinding.LayoutWithdrawAdGameBinding;
import com.task.money.databinding.ItemDiamondRuleBinding;
import com.task.money.databinding.LayoutHomeListLastBinding;
import com.task.money.databinding.LayoutBtnDailyCheckBinding;
import com.task.money.databinding.LayoutCountDownBinding;
import com.task.money.databinding.LayoutHomeRewardBindingImpl;
import com.task.money.databinding.FragInviteBinding;
import com.task.money.databinding.LayoutBannerBuyBinding;
import com.task.money.databinding.LayoutDailyCheckBinding;
import com.task.money.databinding.ActivityLoginBinding;
import com.task.money.databinding.ItemOnlineBinding;
import com.task.money.databinding.FragWithdrawBinding;
import com.task.money.databinding.DialogLevelUpBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for the layouts of this module. It turns R.layout ids into binding
 * instances, view tags into layout ids, and variable ids into names. Its lookup tables and its two
 * switch methods must all describe the same set of layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout resource id to a dense local id from 1 to 89. The switch statements and the
   * block split in getDataBinder work on these local ids. This table, the case labels and
   * LayoutTagLookup must therefore list the same 89 layouts. A layout added in only one place
   * either returns null or throws. The capacity of 89 equals the number of entries.
   */
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Local ids 1 to 85 follow the alphabetical order of the layout names, and 86 to 89 (the four
    // dialogs added later) follow it among themselves. Whatever order is kept, each
    // number must be unique, greater than zero, and equal to the case label that builds that
    // layout.
    LAYOUT_ID_LOOKUP.put(R.layout.activity_bonus_test, 1);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_fun_earn, 2);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_game_list, 3);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, 4);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 5);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 6);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_ongoing, 7);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_partner, 8);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, 9);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_record, 10);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 11);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, 12);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_detail, 13);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_usage_permission, 14);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_card, 15);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_invite_succ, 16);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_in, 17);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, 18);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_cou, 19);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_offer, 20);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_diamond_rules, 21);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, 22);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_rich, 23);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_gp_login, 24);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_suc_invite, 25);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_task, 26);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite, 27);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_rules, 28);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_success, 29);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_up, 30);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_invite, 31);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_offer_detail, 32);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_offer_receive, 33);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_box, 34);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_confirm, 35);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_coins, 36);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_invite, 37);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend, 38);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_rejection, 39);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, 40);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_rules, 41);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_selete_carrier, 42);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_tip, 43);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, 44);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, 45);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_v3_apply, 46);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_ad, 47);
    LAYOUT_ID_LOOKUP.put(R.layout.frag_home_page, 48);
    LAYOUT_ID_LOOKUP.put(R.layout.frag_invite, 49);
    LAYOUT_ID_LOOKUP.put(R.layout.frag_profile, 50);
    LAYOUT_ID_LOOKUP.put(R.layout.frag_withdraw, 51);
    LAYOUT_ID_LOOKUP.put(R.layout.item_amount, 52);
    LAYOUT_ID_LOOKUP.put(R.layout.item_conditions, 53);
    LAYOUT_ID_LOOKUP.put(R.layout.item_diamond_rule, 54);
    LAYOUT_ID_LOOKUP.put(R.layout.item_entrance, 55);
    LAYOUT_ID_LOOKUP.put(R.layout.item_gamelist, 56);
    LAYOUT_ID_LOOKUP.put(R.layout.item_inviation, 57);
    LAYOUT_ID_LOOKUP.put(R.layout.item_limited_excluesive, 58);
    LAYOUT_ID_LOOKUP.put(R.layout.item_offer_list, 59);
    LAYOUT_ID_LOOKUP.put(R.layout.item_online, 60);
    LAYOUT_ID_LOOKUP.put(R.layout.item_phone_bill, 61);
    LAYOUT_ID_LOOKUP.put(R.layout.item_profile, 62);
    LAYOUT_ID_LOOKUP.put(R.layout.item_rank, 63);
    LAYOUT_ID_LOOKUP.put(R.layout.item_record, 64);
    LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_progress, 65);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, 66);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_buy, 67);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_new_user, 68);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_btn_daily_check, 69);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_count_down, 70);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_check, 71);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_home_banner, 72);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_home_list_last, 73);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_home_reward, 74);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_item_carrier, 75);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_item_daily_check, 76);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home_reward, 77);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_item_offer, 78);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_new_banner, 79);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_new_item_offer, 80);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview, 81);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_ad_game, 82);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_ad_offer, 83);
    LAYOUT_ID_LOOKUP.put(R.layout.new_dialog_offer_detail, 84);
    LAYOUT_ID_LOOKUP.put(R.layout.new_item_offer_list, 85);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_account, 86);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, 87);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_highlight_tip, 88);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_button, 89);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. The data binding library consults
    // these mappers for layouts and variable ids that this one does not list. That is why this
    // class returns null or 0 for input it does not know, rather than throwing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new lib.basic.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return VariableNameLookup.NAMES.get(localizedLayoutId);
  }

  /**
   * Builds the binding for local ids 1 to 50; ids from 51 go to createBindingGroupTwo. Each case
   * checks the tag before building, so a view inflated from a different layout is never wrapped in
   * the wrong binding class.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Every case follows the same rule. The view's tag must equal the string "layout/<name>_0"
      // exactly, or an IllegalArgumentException naming the layout and the received tag is thrown.
      // A tag that is not a String never matches, because String.equals returns false for any
      // other type. A null tag never reaches this point, since getDataBinder rejects it first.
      case  1: {
        if ("layout/activity_bonus_test_0".equals(tag)) {
          // This class name ends in Impl, but the layout name does not. Several other cases do the
          // same, so the class cannot be derived from the layout name alone.
          return new ActivityBonusTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bonus_test is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_fun_earn_0".equals(tag)) {
          return new ActivityFunEarnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fun_earn is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_game_list_0".equals(tag)) {
          return new ActivityGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_list is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_invitation_0".equals(tag)) {
          return new ActivityInvitationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_ongoing_0".equals(tag)) {
          return new ActivityOngoingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ongoing is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_partner_0".equals(tag)) {
          return new ActivityPartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_partner is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_record_0".equals(tag)) {
          return new ActivityRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_withdraw_detail_0".equals(tag)) {
          return new ActivityWithdrawDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_detail is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/dialog_app_usage_permission_0".equals(tag)) {
          return new DialogAppUsagePermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_usage_permission is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/dialog_bind_card_0".equals(tag)) {
          return new DialogBindCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_card is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/dialog_bind_invite_succ_0".equals(tag)) {
          return new DialogBindInviteSuccBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_invite_succ is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/dialog_check_in_0".equals(tag)) {
          return new DialogCheckInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_in is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/dialog_cou_0".equals(tag)) {
          return new DialogCouBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cou is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/dialog_daily_offer_0".equals(tag)) {
          return new DialogDailyOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_offer is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/dialog_diamond_rules_0".equals(tag)) {
          return new DialogDiamondRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_diamond_rules is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/dialog_error_0".equals(tag)) {
          return new DialogErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/dialog_get_rich_0".equals(tag)) {
          return new DialogGetRichBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_rich is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/dialog_gp_login_0".equals(tag)) {
          return new DialogGpLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gp_login is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/dialog_guide_suc_invite_0".equals(tag)) {
          return new DialogGuideSucInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guide_suc_invite is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/dialog_guide_task_0".equals(tag)) {
          return new DialogGuideTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guide_task is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dialog_invite_0".equals(tag)) {
          return new DialogInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/dialog_invite_rules_0".equals(tag)) {
          return new DialogInviteRulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_rules is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/dialog_invite_success_0".equals(tag)) {
          return new DialogInviteSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_success is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/dialog_level_up_0".equals(tag)) {
          return new DialogLevelUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_level_up is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/dialog_no_invite_0".equals(tag)) {
          return new DialogNoInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_invite is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/dialog_offer_detail_0".equals(tag)) {
          return new DialogOfferDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offer_detail is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/dialog_offer_receive_0".equals(tag)) {
          return new DialogOfferReceiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offer_receive is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/dialog_open_box_0".equals(tag)) {
          return new DialogOpenBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_box is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/dialog_phone_confirm_0".equals(tag)) {
          return new DialogPhoneConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_confirm is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/dialog_receive_coins_0".equals(tag)) {
          return new DialogReceiveCoinsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_receive_coins is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/dialog_receive_invite_0".equals(tag)) {
          return new DialogReceiveInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_receive_invite is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/dialog_recommend_0".equals(tag)) {
          return new DialogRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/dialog_rejection_0".equals(tag)) {
          return new DialogRejectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rejection is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/dialog_reward_0".equals(tag)) {
          return new DialogRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/dialog_rules_0".equals(tag)) {
          return new DialogRulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rules is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/dialog_selete_carrier_0".equals(tag)) {
          return new DialogSeleteCarrierBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selete_carrier is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dialog_sign_tip_0".equals(tag)) {
          return new DialogSignTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_tip is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dialog_success_0".equals(tag)) {
          return new DialogSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/dialog_v3_apply_0".equals(tag)) {
          return new DialogV3ApplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_v3_apply is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/dialog_withdraw_ad_0".equals(tag)) {
          return new DialogWithdrawAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_ad is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/frag_home_page_0".equals(tag)) {
          return new FragHomePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home_page is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/frag_invite_0".equals(tag)) {
          return new FragInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_invite is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/frag_profile_0".equals(tag)) {
          return new FragProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_profile is invalid. Received: " + tag);
      }
    }
    // Reached only for local ids outside 1 to 50. getDataBinder sends only that range here, so in
    // practice every call returns a binding from a case or throws.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 89, the second block of 50 chosen in getDataBinder. It
   * follows the same tag rule as createBindingGroupOne.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case  51: {
        if ("layout/frag_withdraw_0".equals(tag)) {
          return new FragWithdrawBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_withdraw is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_amount_0".equals(tag)) {
          return new ItemAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amount is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_conditions_0".equals(tag)) {
          return new ItemConditionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conditions is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_diamond_rule_0".equals(tag)) {
          return new ItemDiamondRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_rule is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_entrance_0".equals(tag)) {
          return new ItemEntranceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_entrance is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_gamelist_0".equals(tag)) {
          return new ItemGamelistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gamelist is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_inviation_0".equals(tag)) {
          return new ItemInviationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inviation is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_limited_excluesive_0".equals(tag)) {
          return new ItemLimitedExcluesiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_limited_excluesive is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_offer_list_0".equals(tag)) {
          return new ItemOfferListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_list is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_online_0".equals(tag)) {
          return new ItemOnlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_phone_bill_0".equals(tag)) {
          return new ItemPhoneBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_bill is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_profile_0".equals(tag)) {
          return new ItemProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/item_rank_0".equals(tag)) {
          return new ItemRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/item_record_0".equals(tag)) {
          return new ItemRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/item_withdraw_progress_0".equals(tag)) {
          return new ItemWithdrawProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_progress is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new LayoutBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/layout_banner_buy_0".equals(tag)) {
          return new LayoutBannerBuyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_buy is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/layout_banner_new_user_0".equals(tag)) {
          return new LayoutBannerNewUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_new_user is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/layout_btn_daily_check_0".equals(tag)) {
          return new LayoutBtnDailyCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_btn_daily_check is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/layout_count_down_0".equals(tag)) {
          return new LayoutCountDownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_count_down is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/layout_daily_check_0".equals(tag)) {
          return new LayoutDailyCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_check is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/layout_home_banner_0".equals(tag)) {
          return new LayoutHomeBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_banner is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/layout_home_list_last_0".equals(tag)) {
          return new LayoutHomeListLastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_list_last is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/layout_home_reward_0".equals(tag)) {
          return new LayoutHomeRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_reward is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/layout_item_carrier_0".equals(tag)) {
          return new LayoutItemCarrierBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_carrier is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/layout_item_daily_check_0".equals(tag)) {
          return new LayoutItemDailyCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_daily_check is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/layout_item_home_reward_0".equals(tag)) {
          return new LayoutItemHomeRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_home_reward is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/layout_item_offer_0".equals(tag)) {
          return new LayoutItemOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_offer is invalid. Received: " + tag);
      }
      // In this case and in cases 80, 81 and 85, the binding class name does not follow the layout
      // name: layout_new_banner builds BannerItemBinding. Keep these pairs as written when
      // renaming either side. The tag string and the error message still use the layout name.
      case  79: {
        if ("layout/layout_new_banner_0".equals(tag)) {
          return new BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_banner is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/layout_new_item_offer_0".equals(tag)) {
          return new HomeTaskOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_item_offer is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/layout_recyclerview_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/layout_withdraw_ad_game_0".equals(tag)) {
          return new LayoutWithdrawAdGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_ad_game is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/layout_withdraw_ad_offer_0".equals(tag)) {
          return new LayoutWithdrawAdOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_ad_offer is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/new_dialog_offer_detail_0".equals(tag)) {
          return new NewDialogOfferDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_dialog_offer_detail is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/new_item_offer_list_0".equals(tag)) {
          return new OfferConnectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_offer_list is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/dialog_bind_account_0".equals(tag)) {
          return new DialogBindAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_account is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/dialog_exit_0".equals(tag)) {
          return new DialogExitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/dialog_highlight_tip_0".equals(tag)) {
          return new DialogHighlightTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_highlight_tip is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/dialog_single_button_0".equals(tag)) {
          return new DialogSingleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_button is invalid. Received: " + tag);
      }
    }
    // Local ids 90 to 100 are sent here by the dispatch but match no case. None of them appear in
    // LAYOUT_ID_LOOKUP, so with the current table this line is reached only for ids that are not
    // listed.
    return null;
  }

  /**
   * Resolves an R.layout id to a binding for a single root view. It returns null when the layout
   * is not listed in LAYOUT_ID_LOOKUP. It throws when the layout is listed but the view's tag is
   * missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. That is why local ids start at 1: a
    // result of 0 means the layout is not listed here, and the method returns null without reading
    // the view's tag.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag is rejected with a RuntimeException before dispatch. The per-case
      // checks therefore only ever see non-null tags.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the local ids into blocks of 50. The expression (id - 1) / 50 gives 0 for ids 1 to
      // 50 and 1 for ids 51 to 100. For example, id 50 gives 49 / 50 = 0 and goes to group one, id
      // 51 gives 50 / 50 = 1 and goes to group two, and id 85 gives 84 / 50 = 1. An id above 100
      // would give 2, match no case and fall through to the null return below. So once the table
      // grows past 100 entries, a third group method and a third case are needed here.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewsOrNull,
      int layoutId) {
    // This multi-view form shares the id lookup, but it returns null for every layout. For a
    // layout listed here, it still throws when the first view has no tag. A null or empty array
    // skips the check and goes straight to the null return.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // only the first view's tag is checked
      if ((viewsOrNull != null) && (viewsOrNull.length != 0) && (viewsOrNull[0].getTag() == null)) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a view tag back to its R.layout id, using LayoutTagLookup. Returns 0 when the tag is null
   * or not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutTagLookup.LAYOUT_IDS.get(tag);
    // A null tag and an unknown tag both give 0. That is the same value LAYOUT_ID_LOOKUP uses for
    // a layout it does not hold, so 0 means no match throughout. The conditional also keeps a null
    // Integer from being unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds variable names keyed by id. The keys run from 0 to 6 with no gaps, and the capacity of 7
   * equals the entry count. convertBrIdToString reads this table.
   */
  public static class VariableNameLookup {
    public static final SparseArray<String> NAMES = new SparseArray<String>(7);
    static {
      // Id 0 is "_all"; the remaining names follow alphabetical order with ids rising by one.
      NAMES.put(0, "_all");
      NAMES.put(1, "adapter");
      NAMES.put(2, "bean");
      NAMES.put(3, "dialog");
      NAMES.put(4, "item");
      NAMES.put(5, "owner");
      NAMES.put(6, "viewModel");
    }

    /**
     * Private constructor: the class only holds a static table and is never instantiated.
     */
    private VariableNameLookup() {}
  }

  /**
   * The reverse of the tag checks in the create methods: maps each "layout/<name>_0" tag to its
   * R.layout id. The strings must match those in the case bodies character for character.
   * Otherwise getLayoutId would accept a tag that getDataBinder rejects, or the other way round.
   */
  public static class LayoutTagLookup {
    /**
     * Asked for 89, HashMap rounds its table up to 128 slots. At the default load factor of 0.75
     * it resizes only once it holds more than 96 entries, so adding all 89 causes no rehash.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(89);
    static {
      LAYOUT_IDS.put("layout/activity_bonus_test_0", R.layout.activity_bonus_test);
      LAYOUT_IDS.put("layout/activity_fun_earn_0", R.layout.activity_fun_earn);
      LAYOUT_IDS.put("layout/activity_game_list_0", R.layout.activity_game_list);
      LAYOUT_IDS.put("layout/activity_invitation_0", R.layout.activity_invitation);
      LAYOUT_IDS.put("layout/activity_login_0", R.layout.activity_login);
      LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
      LAYOUT_IDS.put("layout/activity_ongoing_0", R.layout.activity_ongoing);
      LAYOUT_IDS.put("layout/activity_partner_0", R.layout.activity_partner);
      LAYOUT_IDS.put("layout/activity_privacy_0", R.layout.activity_privacy);
      LAYOUT_IDS.put("layout/activity_record_0", R.layout.activity_record);
      LAYOUT_IDS.put("layout/activity_splash_0", R.layout.activity_splash);
      LAYOUT_IDS.put("layout/activity_webview_0", R.layout.activity_webview);
      LAYOUT_IDS.put("layout/activity_withdraw_detail_0", R.layout.activity_withdraw_detail);
      LAYOUT_IDS.put("layout/dialog_app_usage_permission_0", R.layout.dialog_app_usage_permission);
      LAYOUT_IDS.put("layout/dialog_bind_card_0", R.layout.dialog_bind_card);
      LAYOUT_IDS.put("layout/dialog_bind_invite_succ_0", R.layout.dialog_bind_invite_succ);
      LAYOUT_IDS.put("layout/dialog_check_in_0", R.layout.dialog_check_in);
      LAYOUT_IDS.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      LAYOUT_IDS.put("layout/dialog_cou_0", R.layout.dialog_cou);
      LAYOUT_IDS.put("layout/dialog_daily_offer_0", R.layout.dialog_daily_offer);
      LAYOUT_IDS.put("layout/dialog_diamond_rules_0", R.layout.dialog_diamond_rules);
      LAYOUT_IDS.put("layout/dialog_error_0", R.layout.dialog_error);
      LAYOUT_IDS.put("layout/dialog_get_rich_0", R.layout.dialog_get_rich);
      LAYOUT_IDS.put("layout/dialog_gp_login_0", R.layout.dialog_gp_login);
      LAYOUT_IDS.put("layout/dialog_guide_suc_invite_0", R.layout.dialog_guide_suc_invite);
      LAYOUT_IDS.put("layout/dialog_guide_task_0", R.layout.dialog_guide_task);
      LAYOUT_IDS.put("layout/dialog_invite_0", R.layout.dialog_invite);
      LAYOUT_IDS.put("layout/dialog_invite_rules_0", R.layout.dialog_invite_rules);
      LAYOUT_IDS.put("layout/dialog_invite_success_0", R.layout.dialog_invite_success);
      LAYOUT_IDS.put("layout/dialog_level_up_0", R.layout.dialog_level_up);
      LAYOUT_IDS.put("layout/dialog_no_invite_0", R.layout.dialog_no_invite);
      LAYOUT_IDS.put("layout/dialog_offer_detail_0", R.layout.dialog_offer_detail);
      LAYOUT_IDS.put("layout/dialog_offer_receive_0", R.layout.dialog_offer_receive);
      LAYOUT_IDS.put("layout/dialog_open_box_0", R.layout.dialog_open_box);
      LAYOUT_IDS.put("layout/dialog_phone_confirm_0", R.layout.dialog_phone_confirm);
      LAYOUT_IDS.put("layout/dialog_receive_coins_0", R.layout.dialog_receive_coins);
      LAYOUT_IDS.put("layout/dialog_receive_invite_0", R.layout.dialog_receive_invite);
      LAYOUT_IDS.put("layout/dialog_recommend_0", R.layout.dialog_recommend);
      LAYOUT_IDS.put("layout/dialog_rejection_0", R.layout.dialog_rejection);
      LAYOUT_IDS.put("layout/dialog_reward_0", R.layout.dialog_reward);
      LAYOUT_IDS.put("layout/dialog_rules_0", R.layout.dialog_rules);
      LAYOUT_IDS.put("layout/dialog_selete_carrier_0", R.layout.dialog_selete_carrier);
      LAYOUT_IDS.put("layout/dialog_sign_tip_0", R.layout.dialog_sign_tip);
      LAYOUT_IDS.put("layout/dialog_success_0", R.layout.dialog_success);
      LAYOUT_IDS.put("layout/dialog_update_0", R.layout.dialog_update);
      LAYOUT_IDS.put("layout/dialog_v3_apply_0", R.layout.dialog_v3_apply);
      LAYOUT_IDS.put("layout/dialog_withdraw_ad_0", R.layout.dialog_withdraw_ad);
      LAYOUT_IDS.put("layout/frag_home_page_0", R.layout.frag_home_page);
      LAYOUT_IDS.put("layout/frag_invite_0", R.layout.frag_invite);
      LAYOUT_IDS.put("layout/frag_profile_0", R.layout.frag_profile);
      LAYOUT_IDS.put("layout/frag_withdraw_0", R.layout.frag_withdraw);
      LAYOUT_IDS.put("layout/item_amount_0", R.layout.item_amount);
      LAYOUT_IDS.put("layout/item_conditions_0", R.layout.item_conditions);
      LAYOUT_IDS.put("layout/item_diamond_rule_0", R.layout.item_diamond_rule);
      LAYOUT_IDS.put("layout/item_entrance_0", R.layout.item_entrance);
      LAYOUT_IDS.put("layout/item_gamelist_0", R.layout.item_gamelist);
      LAYOUT_IDS.put("layout/item_inviation_0", R.layout.item_inviation);
      LAYOUT_IDS.put("layout/item_limited_excluesive_0", R.layout.item_limited_excluesive);
      LAYOUT_IDS.put("layout/item_offer_list_0", R.layout.item_offer_list);
      LAYOUT_IDS.put("layout/item_online_0", R.layout.item_online);
      LAYOUT_IDS.put("layout/item_phone_bill_0", R.layout.item_phone_bill);
      LAYOUT_IDS.put("layout/item_profile_0", R.layout.item_profile);
      LAYOUT_IDS.put("layout/item_rank_0", R.layout.item_rank);
      LAYOUT_IDS.put("layout/item_record_0", R.layout.item_record);
      LAYOUT_IDS.put("layout/item_withdraw_progress_0", R.layout.item_withdraw_progress);
      LAYOUT_IDS.put("layout/layout_banner_0", R.layout.layout_banner);
      LAYOUT_IDS.put("layout/layout_banner_buy_0", R.layout.layout_banner_buy);
      LAYOUT_IDS.put("layout/layout_banner_new_user_0", R.layout.layout_banner_new_user);
      LAYOUT_IDS.put("layout/layout_btn_daily_check_0", R.layout.layout_btn_daily_check);
      LAYOUT_IDS.put("layout/layout_count_down_0", R.layout.layout_count_down);
      LAYOUT_IDS.put("layout/layout_daily_check_0", R.layout.layout_daily_check);
      LAYOUT_IDS.put("layout/layout_home_banner_0", R.layout.layout_home_banner);
      LAYOUT_IDS.put("layout/layout_home_list_last_0", R.layout.layout_home_list_last);
      LAYOUT_IDS.put("layout/layout_home_reward_0", R.layout.layout_home_reward);
      LAYOUT_IDS.put("layout/layout_item_carrier_0", R.layout.layout_item_carrier);
      LAYOUT_IDS.put("layout/layout_item_daily_check_0", R.layout.layout_item_daily_check);
      LAYOUT_IDS.put("layout/layout_item_home_reward_0", R.layout.layout_item_home_reward);
      LAYOUT_IDS.put("layout/layout_item_offer_0", R.layout.layout_item_offer);
      LAYOUT_IDS.put("layout/layout_new_banner_0", R.layout.layout_new_banner);
      LAYOUT_IDS.put("layout/layout_new_item_offer_0", R.layout.layout_new_item_offer);
      LAYOUT_IDS.put("layout/layout_recyclerview_0", R.layout.layout_recyclerview);
      LAYOUT_IDS.put("layout/layout_withdraw_ad_game_0", R.layout.layout_withdraw_ad_game);
      LAYOUT_IDS.put("layout/layout_withdraw_ad_offer_0", R.layout.layout_withdraw_ad_offer);
      LAYOUT_IDS.put("layout/new_dialog_offer_detail_0", R.layout.new_dialog_offer_detail);
      LAYOUT_IDS.put("layout/new_item_offer_list_0", R.layout.new_item_offer_list);
      LAYOUT_IDS.put("layout/dialog_bind_account_0", R.layout.dialog_bind_account);
      LAYOUT_IDS.put("layout/dialog_exit_0", R.layout.dialog_exit);
      LAYOUT_IDS.put("layout/dialog_highlight_tip_0", R.layout.dialog_highlight_tip);
      LAYOUT_IDS.put("layout/dialog_single_button_0", R.layout.dialog_single_button);
    }

    /**
     * Private constructor: the class only holds a static table and is never instantiated.
     */
    private LayoutTagLookup() {}
  }
}
