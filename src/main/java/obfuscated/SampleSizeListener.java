/*
 * Sets an ImageDecoder's sample size from the decoded header, so the image is decoded near the
 * requested width and height.
 */
package obfuscated;

import android.graphics.ImageDecoder;

public final class SampleSizeListener implements ImageDecoder.OnHeaderDecodedListener {

    public final int requestedWidth;
    public final int requestedHeight;

    public SampleSizeListener(int requestedWidth, int requestedHeight) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // Derives a target size from the source and requested dimensions, then derives the sample
        // size from the source and that target; the decoder receives it before pixels are decoded.
        BitmapSizes.Dimensions calculateTargetSize = BitmapSizes.calculateTargetSize(imageInfo.getSize().getWidth(), imageInfo.getSize().getHeight(), this.requestedWidth, this.requestedHeight);
        imageDecoder.setTargetSampleSize(BitmapSizes.calculateInSampleSize(imageInfo.getSize().getWidth(), imageInfo.getSize().getHeight(), calculateTargetSize.width, calculateTargetSize.height));
    }
}
