// Stands in for QRGen's ImageType (net.glxn.qrgen:core), which no registry serves.
package net.glxn.qrgen.core.image;

public enum ImageType {
    PNG
}
