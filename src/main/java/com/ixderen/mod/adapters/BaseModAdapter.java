/*
 * Base RecyclerView adapter over a list of AdItem; subclasses decide the item count, and each
 * position maps to a list entry by wrapping modulo the list size, so counts larger than the list
 * repeat entries. The view type comes from the item's runtime class: Mod, ImageForAdapter and
 * ModFileForAdapter get their own holders, and anything else gets an ad holder that loads a native
 * ad when it is created. Clicks go to optional listeners set through setters; each listener is
 * read at click time, so it can be set after binding.
 */
package com.ixderen.mod.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.ixderen.mod.R;
import com.ixderen.mod.databinding.ItemAdsBinding;
import com.ixderen.mod.databinding.ItemButtonBinding;
import com.ixderen.mod.databinding.ItemImgBinding;
import com.ixderen.mod.databinding.ItemModBinding;
import com.ixderen.modscontrollerlibrary.model.AdItem;
import com.ixderen.modscontrollerlibrary.model.ImageForAdapter;
import com.ixderen.modscontrollerlibrary.model.Mod;
import com.ixderen.modscontrollerlibrary.model.ModFileForAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * setItems stores the caller's list and getItems returns it as is, so changes made through
     * either reference reach the adapter without any notify call.
     */
    private List<AdItem> items = new ArrayList<>();
    private PreviewListener listener;
    private DownloadButtonListener downloadButtonListener;

    public void setPreviewListener(PreviewListener listener) {
        this.listener = listener;
    }

    public void setDownloadButtonListener(DownloadButtonListener downloadButtonListener) {
        this.downloadButtonListener = downloadButtonListener;
    }

    public List<AdItem> getItems() {
        return items;
    }

    public void setItems(List<AdItem> items) {
        this.items = items;
        // Full refresh: every visible row is rebound, since no finer change is known.
        notifyDataSetChanged();
    }

    public AdItem getItem(int position) {
        // Wraps positions past the list end: with 3 items, position 4 gives index 1. An empty list
        // makes the modulo throw ArithmeticException, so subclasses report a count of 0 for that
        // case and this is never reached.
        int myPos = position % items.size();
        return items.get(myPos);
    }

    // View types: 0 = mod, 1 = image, 2 = ad, 3 = file button
    @Override
    public int getItemViewType(int position) {
        // Any item that is not one of the three checked classes falls through to type 2, the ad
        // row.
        if (getItem(position) instanceof Mod) {
            return 0;
        } else if (getItem(position) instanceof ImageForAdapter) {
            return 1;
        } else if (getItem(position) instanceof ModFileForAdapter){
            return 3;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default branch only catches values that getItemViewType never returns; it builds a
        // mod row.
        switch (viewType){
            case 0:
                return new ViewHolderMod(ItemModBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 2:
                return new ViewHolderAds(ItemAdsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 1:
                return new ViewHolderImage(ItemImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 3:
                return new ViewHolderButton(ItemButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                return new ViewHolderMod(ItemModBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's type, fixed when it was created; type 2 needs no binding
        // because the ad holder fills itself in its constructor.
        switch (holder.getItemViewType()){
            case 0:
                ViewHolderMod holderMod = (ViewHolderMod)  holder;
                holderMod.bind(getItem(position));
                break;
            case 1:
                ViewHolderImage holderImage = (ViewHolderImage) holder;
                holderImage.bind(getItem(position));
                break;
            case 2:
                break;
            case 3:
                ViewHolderButton holderButton = (ViewHolderButton) holder;
                holderButton.bind(getItem(position));
                break;
        }
    }

    /**
     * Abstract so each subclass sets how many positions exist; getItem tolerates counts larger
     * than the list.
     */
    @Override
    public abstract int getItemCount();

    public interface PreviewListener {
        void onPreview(Mod mod);
    }

    public interface DownloadButtonListener {
        void onClick(ModFileForAdapter modFileForAdapter);
    }

    class ViewHolderMod extends RecyclerView.ViewHolder {

        private final ItemModBinding binding;

        public ViewHolderMod(ItemModBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AdItem adItem) {
            // The cast holds because view type 0 is assigned only to Mod items.
            Mod mod = (Mod) adItem;
            binding.title.setText(mod.getTitleFormat());
            Glide.with(binding.img).load(mod.getMainImgLink(binding.getRoot().getContext())).placeholder(R.drawable.placeholder).into(binding.img);
            binding.img.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onPreview(mod);
                }
            });
        }
    }

    class ViewHolderAds extends RecyclerView.ViewHolder {

        private final ItemAdsBinding binding;

        public ViewHolderAds(ItemAdsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Each new ad holder starts its own load; a recycled holder keeps the ad it already
            // received, since onBindViewHolder skips type 2. On success the root of the ad layout
            // gets a default style, then the native ad.
            AdLoader adLoader = new AdLoader.Builder(binding.getRoot().getContext(), binding.getRoot().getContext().getString(R.string.native_banner_ads_key))
                    .forNativeAd(nativeAd -> {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        binding.getRoot().setStyles(styles);
                        binding.getRoot().setNativeAd(nativeAd);
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    class ViewHolderImage extends RecyclerView.ViewHolder {

        private final ItemImgBinding binding;

        public ViewHolderImage(ItemImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AdItem adItem) {
            // The cast holds because view type 1 is assigned only to ImageForAdapter items.
            ImageForAdapter imageForAdapter = (ImageForAdapter) adItem;
            Glide.with(binding.img).load(imageForAdapter.getLink()).placeholder(R.drawable.placeholder).into(binding.img);
        }
    }

    class ViewHolderButton extends RecyclerView.ViewHolder {

        private final ItemButtonBinding binding;

        public ViewHolderButton(ItemButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AdItem adItem) {
            // The cast holds because view type 3 is assigned only to ModFileForAdapter items; the
            // item is captured so the click reports the file shown in this row.
            ModFileForAdapter modFileForAdapter = (ModFileForAdapter) adItem;
            binding.nextPage.setText(modFileForAdapter.getName());
            binding.nextPage.setOnClickListener(view -> {
                if (downloadButtonListener != null) {
                    downloadButtonListener.onClick(modFileForAdapter);
                }
            });
        }
    }
}
