package com.dordador.lockscreen;

/**
 * One online wallpaper: its thumbnail and its full image.
 */
class WallpaperPhoto {
    String iconUrl;
    String imageUrl;
}
