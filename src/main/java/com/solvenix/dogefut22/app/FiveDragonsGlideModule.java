package com.solvenix.dogefut22.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * App Glide module, from which Glide's annotation processor generates GlideApp. It teaches Glide
 * to load a Firebase Storage reference: the file's bytes are fetched whole and decoded as an image.
 * A missing file fails the load, so the request's listener gets onLoadFailed.
 */
@GlideModule
public class FiveDragonsGlideModule extends AppGlideModule {

    /**
     * Card pictures are small; larger files are refused.
     */
    private static final long MAX_DOWNLOAD_SIZE_BYTES = 1024 * 1024;

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append places this loader after Glide's built-in ones. It is the only one of them that
        // accepts a StorageReference model.
        registry.append(StorageReference.class, InputStream.class, new StorageReferenceLoaderFactory());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Glide modules declared in the manifest are not looked up; this annotated module is the
        // only configuration.
        return false;
    }

    static class StorageReferenceLoaderFactory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new StorageReferenceLoader();
        }

        @Override
        public void teardown() {
        }
    }

    static class StorageReferenceLoader implements ModelLoader<StorageReference, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height, @NonNull Options options) {
            // The reference itself is the cache key, not the downloaded bytes, so a cached image
            // is reused for the same reference.
            return new LoadData<>(new ObjectKey(reference), new StorageReferenceFetcher(reference));
        }

        @Override
        public boolean handles(@NonNull StorageReference reference) {
            // Every StorageReference is accepted; a bad path surfaces later as a load failure.
            return true;
        }
    }

    /**
     * Runs on Glide's loading thread, so it may wait for the download.
     */
    static class StorageReferenceFetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;

        StorageReferenceFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                // Tasks.await blocks until the download finishes and throws on the main thread.
                // getBytes fails when the file is larger than the limit.
                byte[] bytes = Tasks.await(reference.getBytes(MAX_DOWNLOAD_SIZE_BYTES));
                callback.onDataReady(new ByteArrayInputStream(bytes));
            } catch (Exception e) {
                // Every failure, including the size limit, a missing file or an interrupted wait,
                // reaches Glide as a failed load.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the bytes came over the network, which its disk cache strategy
            // takes into account.
            return DataSource.REMOTE;
        }
    }
}
