package com.allaria.womenfashion.dress.editor;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco keeps encoded images in NativeMemoryChunk by default, whose allocation needs Fresco's Android
 * native library; the host has none, so under Robolectric Fresco runs with its native code disabled
 * (Java memory chunks and the Java transcoder).
 */
@Implements(ImagePipelineExperiments.class)
public class ShadowImagePipelineExperiments {
    @Implementation
    protected boolean isNativeCodeDisabled() {
        return true;
    }
}
