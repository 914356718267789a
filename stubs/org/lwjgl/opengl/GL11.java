// Stand-in for LWJGL 2's GL11 (stubs/), the renderer: its GL calls do nothing.
package org.lwjgl.opengl;

/**
 * Every GL call here is empty, unlike LWJGL, which passes each to OpenGL.
 */
public class GL11 {
    public static final int GL_REPEAT = 10497;

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glTexParameterf(int target, int name, float value) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }
}
