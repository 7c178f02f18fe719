/*
 * Binds one banner list item. setData and setHandler store their value, set a dirty bit under the
 * lock and request a rebind. executeBindings later reads and clears those bits, then writes image
 * URLs, drawables and visibility to the three image views and the pair container. When the data's
 * inner banner list is null or empty, only the single banner image is shown. Otherwise the pair
 * container replaces it, with the left image from the first inner banner and the right image from
 * the last, and the right image visible only for exactly two entries. Clicks reach onClick through
 * three callbacks keyed by source id, and onClick forwards them to the handler read at click time.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.luckycoco.earncash.gift.R;
import com.task.money.data.bean.BannerData;
import com.task.money.generated.callback.GeneratedCallback;
import com.task.money.ui.adapter.BannerAdapter;

import java.util.List;

import lib.basic.data.net.img.ImgOption;
import lib.basic.data.net.img.ImgOptionPresets;
import lib.basic.data.net.img.SImgView;
import lib.basic.databinding.binding.ImgBindingAdapter;

public class BannerItemBinding extends BannerBindingBase implements GeneratedCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings locates views only by their binding tags; all five slots used below
     * come from tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Container for the left and right images; executeBindings always gives it the opposite
     * visibility of the single banner image.
     */
    @NonNull
    private final LinearLayout mboundView2;

    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root and fills a five-slot array, placing each tagged view at
     * the index named in its tag.
     */
    public BannerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1, 3 and 4 hold the banner, left and right image views passed to the base class; slot
     * 0 is the root frame and slot 2 the pair container.
     */
    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (lib.basic.data.net.img.SImgView) bindings[1]
            , (lib.basic.data.net.img.SImgView) bindings[3]
            , (lib.basic.data.net.img.SImgView) bindings[4]
            );
        // Clears the binding tags once each view has been located, leaving the tags free.
        this.bannerImage.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.task.money.generated.callback.GeneratedCallback(this, 2);
        // mCallback1 above carries source id 2 for the left image, this one id 3 for the right
        // image, and mCallback3 id 1 for the banner image; onClick switches on these ids.
        mCallback2 = new com.task.money.generated.callback.GeneratedCallback(this, 3);
        mCallback3 = new com.task.money.generated.callback.GeneratedCallback(this, 1);
        // Sets only bit 0x4, which makes the first pass perform every update, including attaching
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset inside the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerData banner = mData;
        // true while the single banner image is shown instead of the pair
        boolean showSingle = true;
        int bannerVisibility = View.VISIBLE;
        // Mask 0x5 covers the data bit 0x1 and the full-invalidate bit 0x4. The handler bit 0x2 is
        // left out because no view depends on the handler, which onClick reads afresh.
        long dataDirty = dirtyFlags & 0x5L;
        String rightImageUrl;
        String leftImageUrl;
        String bannerImageUrl;
        int rightVisibility;
        List<BannerData> innerBanners;
        boolean innerBannersNull;
        ImgOption options;

        if (dataDirty != 0) {
            options = ImgOptionPresets.INSTANCE.bannerOptions();
            if (banner != null) {
                innerBanners = banner.getInnerBanners();
                bannerImageUrl = banner.getImage();
            } else {
                bannerImageUrl = null;
                innerBanners = null;
            }
            BannerData firstBanner;
            int size;
            if (innerBanners != null) {
                size = innerBanners.size();
                // An empty list gives size 0 and no first element, so get(0) is never called on
                // it.
                firstBanner = size > 0 ? innerBanners.get(0) : null;
            } else {
                size = 0;
                firstBanner = null;
            }
            // Bit 0x8 on the local flags records a non-null list, and that bit is what allows the
            // isEmpty check further down.
            innerBannersNull = innerBanners == null;
            if (dataDirty != 0) {
                if (innerBannersNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Only exactly two inner banners switch the right image on; with one, three or more
            // entries it is hidden. Example: size 2 gives showPair true and lastIndex 1.
            boolean showPair = size == 2;
            int lastIndex = size - 1;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= showPair ? 0x40L : 0x20L;
            }
            leftImageUrl = (firstBanner != null) ? firstBanner.getImage() : null;
            rightVisibility = showPair ? View.VISIBLE : View.GONE;
            BannerData lastBanner;
            // The right image URL comes from the last entry. With one entry it repeats the first
            // URL while the right view stays hidden; with three it takes the entry at index 2.
            if (innerBanners != null && size > 0) {
                lastBanner = innerBanners.get(lastIndex);
            } else {
                lastBanner = null;
            }
            rightImageUrl = (lastBanner != null) ? lastBanner.getImage() : null;
        } else {
            // These defaults are never read, because the view writes below test the same 0x5 mask.
            rightVisibility = 0;
            options = null;
            innerBannersNull = false;
            rightImageUrl = null;
            innerBanners = null;
            leftImageUrl = null;
            bannerImageUrl = null;
        }
        // True only for a non-null empty list; a null list leaves it false and falls back to the
        // showSingle default.
        boolean innerBannersEmpty = ((dirtyFlags & 0x8L) != 0 && innerBanners != null) ? innerBanners.isEmpty() : false;
        long visibilityDirty = dirtyFlags & 0x5L;
        int pairVisibility;
        if (visibilityDirty != 0) {
            // showSingle stays true for a null list and otherwise follows emptiness. Example: null
            // or an empty list shows the banner image, while a list with one or more entries hides
            // it and shows the pair container.
            if (!innerBannersNull) {
                showSingle = innerBannersEmpty;
            }
            if (visibilityDirty != 0) {
                long flags;
                long extraFlag;
                if (showSingle) {
                    flags = dirtyFlags | 0x100L;
                    extraFlag = 0x400L;
                } else {
                    flags = dirtyFlags | 0x80L;
                    extraFlag = 0x200L;
                }
                dirtyFlags = flags | extraFlag;
            }
            pairVisibility = showSingle ? View.GONE : View.VISIBLE;
            if (!showSingle) {
                bannerVisibility = View.GONE;
            }
        } else {
            pairVisibility = 0;
        }
        // Listeners are attached only on a full invalidate. The callbacks are final, so attaching
        // them once is enough, and data-only passes skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bannerImage.setOnClickListener(mCallback3);
            this.leftImage.setOnClickListener(mCallback1);
            this.rightImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.bannerImage.setVisibility(bannerVisibility);
            SImgView bannerView = this.bannerImage;
            // Passes the data's own image URL with the preset banner options and the
            // banner_default drawable; the left and right calls use the same shape with
            // banner_double.
            ImgBindingAdapter.setImage(bannerView, bannerImageUrl, null, null, null, null,
                    AppCompatResources.getDrawable(bannerView.getContext(), R.drawable.banner_default), null, null,
                    null, null, options, null, null);
            SImgView leftView = this.leftImage;
            ImgBindingAdapter.setImage(leftView, leftImageUrl, null, null, null, null,
                    AppCompatResources.getDrawable(leftView.getContext(), R.drawable.banner_double), null, null,
                    null, null, options, null, null);
            this.rightImage.setVisibility(rightVisibility);
            SImgView rightView = this.rightImage;
            ImgBindingAdapter.setImage(rightView, rightImageUrl, null, null, null, null,
                    AppCompatResources.getDrawable(rightView.getContext(), R.drawable.banner_double), null, null,
                    null, null, options, null, null);
            this.mboundView2.setVisibility(pairVisibility);
        }
    }

    /**
     * Routes a click by the callback's source id and passes on the current data, which may be
     * null; when no handler is set, the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        com.task.money.data.bean.BannerData banner = mData;
        boolean adapterJavaNull = false;
        com.task.money.ui.adapter.BannerAdapter adapter = mHandler;

        switch(sourceId) {
            case 2: {
                adapterJavaNull = (adapter) != (null);
                if (adapterJavaNull) {
                    adapter.onInnerBannerClick(banner, true, 0);
                }
                break;
            }
            // Index 1 matches the last entry because the right image is visible only when the list
            // has exactly two entries.
            case 3: {
                adapterJavaNull = (adapter) != (null);
                if (adapterJavaNull) {
                    adapter.onInnerBannerClick(banner, true, 1);
                }
                break;
            }
            case 1: {
                adapterJavaNull = (adapter) != (null);
                if (adapterJavaNull) {
                    adapter.onBannerClick(banner);
                }
                break;
            }
        }
    }

    /**
     * Id 4 sets the data and id 1 sets the handler; any other id returns false to report that this
     * binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setData((com.task.money.data.bean.BannerData) variable);
        }
        else if (1 == variableId) {
            setHandler((com.task.money.ui.adapter.BannerAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 so the next pass recomputes every image and visibility, then notifies property
     * 4 and schedules that pass.
     */
    @Override
    public void setData(@Nullable com.task.money.data.bean.BannerData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which executeBindings never acts on; the stored handler takes effect at the
     * next click without any view update.
     */
    @Override
    public void setHandler(@Nullable com.task.money.ui.adapter.BannerAdapter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Returns false because this binding observes no fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports true while any bit is waiting for a pass, including the handler-only 0x2.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites pending bits rather than adding to them; 0x4 alone drives every update that 0x1
     * would, and attaches the listeners as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
