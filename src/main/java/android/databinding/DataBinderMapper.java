package android.databinding;

import android.view.View;

/**
 * Maps layout resources to their generated binding classes and BR ids to their names.
 */
class DataBinderMapper {
  /**
   * Lowest SDK level this mapper is built for.
   */
  final static int TARGET_MIN_SDK = 14;
  public DataBinderMapper() {
  }

  /**
   * Detects which layout resource the given View instances represents and creates a ViewDataBinding
   * for it.
   * @param component The binding component to provide calculated values.
   * @param view The View instance for which a ViewDataBinding will be created.
   * @param layoutId The layout resource id.
   * @return A new ViewDataBinding instance bound to the given View. If the given View is not null
   * but does not represent a Layout known by this mapper, returns null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // Stays null unless a case below matches and bind() sets it.
      ViewDataBinding dataBinding = null;
      // Only the layouts listed here get a binding; any other id leaves dataBinding null, so
      // callers must check for null.
      switch(layoutId) {
                case com.bradatec.pshlaowu.R.layout.activity_matrial_detail: {
                  dataBinding = com.bradatec.pshlaowu.databinding.ActivityMatrialDetailBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.activity_order_deliver: {
                  dataBinding = com.bradatec.pshlaowu.databinding.ActivityOrderDeliverBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_add_gangwei: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentAddGangweiBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_add_goods_attr: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentAddGoodsAttrBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_add_kefu: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentAddKefuBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_add_product: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentAddProductBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_add_work_type: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentAddWorkTypeBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_apply_brand: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentApplyBrandBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_author_maritail: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentAuthorMaritailBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_bind_card: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentBindCardBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_layout_set_address: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentLayoutSetAddressBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_material_center: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentMaterialCenterBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_meterial_company_info: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentMeterialCompanyInfoBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_mine_shop: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentMineShopBinding.bind(view, component);
                  break;
                }
                case com.bradatec.pshlaowu.R.layout.fragment_verify_card: {
                  dataBinding = com.bradatec.pshlaowu.databinding.FragmentVerifyCardBinding.bind(view, component);
                  break;
                }
      }
      return dataBinding;
  }
  /**
   * Creates a ViewDataBinding for a layout made of several root View instances.
   * @param component The binding component to provide calculated values.
   * @param views The View instances for which a ViewDataBinding would be created.
   * @param layoutId The layout resource id.
   * @return Always null; no layout in this module binds multiple root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several roots, so this always returns null whatever the views or id.
    return null;
  }
  /**
   * Converts given layout XML tag into an integer ID.
   * @param tag The value of the `tag` attribute in the root View of the XML layout file.
   * @return Layout id assigned to the given tag. If the given file did not exist in this module,
   * returns 0.
   */
  int getLayoutId(String tag) {
    // A null tag has no layout, so 0 is returned before hashCode() would throw.
    if (tag == null) {
      return 0;
    }
    // Switching on the hash first narrows the search to one candidate; the equals() check inside
    // each case is still required because different strings can share a hash code.
    final int code = tag.hashCode();
    switch(code) {
        case 1913968536: {
          if(tag.equals("layout/fragment_add_product_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_add_product;
          }
          // A hash match whose string differs falls out of the switch and ends at the 0 below
          // rather than reaching another case.
          break;
        }
        case -1692420591: {
          if(tag.equals("layout/fragment_add_work_type_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_add_work_type;
          }
          break;
        }
        case -855849751: {
          if(tag.equals("layout/fragment_mine_shop_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_mine_shop;
          }
          break;
        }
        case 1966493213: {
          if(tag.equals("layout/fragment_verify_card_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_verify_card;
          }
          break;
        }
        case 16854195: {
          if(tag.equals("layout/fragment_add_goods_attr_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_add_goods_attr;
          }
          break;
        }
        case 1280904698: {
          if(tag.equals("layout/activity_order_deliver_0")) {
            return com.bradatec.pshlaowu.R.layout.activity_order_deliver;
          }
          break;
        }
        case 1498119453: {
          if(tag.equals("layout/fragment_layout_set_address_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_layout_set_address;
          }
          break;
        }
        case 638464721: {
          if(tag.equals("layout/fragment_add_gangwei_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_add_gangwei;
          }
          break;
        }
        case -476517543: {
          if(tag.equals("layout/fragment_bind_card_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_bind_card;
          }
          break;
        }
        case 413863549: {
          if(tag.equals("layout/fragment_apply_brand_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_apply_brand;
          }
          break;
        }
        case -1356419742: {
          if(tag.equals("layout/fragment_add_kefu_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_add_kefu;
          }
          break;
        }
        case -307735349: {
          if(tag.equals("layout/fragment_meterial_company_info_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_meterial_company_info;
          }
          break;
        }
        case -1911421772: {
          if(tag.equals("layout/fragment_material_center_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_material_center;
          }
          break;
        }
        case -1249241622: {
          if(tag.equals("layout/activity_matrial_detail_0")) {
            return com.bradatec.pshlaowu.R.layout.activity_matrial_detail;
          }
          break;
        }
        case 1792447382: {
          if(tag.equals("layout/fragment_author_maritail_0")) {
            return com.bradatec.pshlaowu.R.layout.fragment_author_maritail;
          }
          break;
        }
    }
    // 0 means the tag names no layout in this module; callers must treat it as "not found", never
    // as a real resource id.
    return 0;
  }
  
  /**
   * Converts given BR id into its human readable value.
   * @param id BR id whose value will be returned.
   * @return The human readable name of the given <code>id</code> or <code>null</code> if
   * it does not exists.
   */
  String convertBrIdToString(int id) {
    // Ids outside the table give null rather than throwing, so negative ids and ids past the last
    // name are both safe to pass.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
    private static class InnerBrLookup {
        /**
         * Position in this array is the BR id: "_all" is 0, "data" is 1, "user" is 2. Reordering
         * or inserting entries changes every later id's name.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"data"
            ,"user"};
    }
}
