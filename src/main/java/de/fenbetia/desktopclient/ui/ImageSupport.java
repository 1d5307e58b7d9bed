/*
 * Loads an image from a classpath resource path and returns it as an AWT Image carrying the given
 * description.
 */
package de.fenbetia.desktopclient.ui;

import jakarta.inject.Singleton;

import java.awt.Image;

import javax.swing.ImageIcon;

@Singleton
public class ImageSupport {

    public Image createImage(String iconPath, String iconDescription) {
        ImageIcon imageIcon = new ImageIcon(getClass().getResource(iconPath), iconDescription);
        return imageIcon.getImage();
    }


}
