package ru.solrevia.skinsconstructor.skins.render;

/**
 * Quaternion (w, x, y, z); every operation returns a new instance and leaves this one unchanged.
 */
public class Quaternion {
    private float w, x, y, z;

    /**
     * Creates a quaternion from its real part w and vector part (x, y, z)
     */
    public Quaternion(float w, float x, float y, float z) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Identity rotation.
     */
    public Quaternion() {
        this(1, 0, 0, 0);
    }

    /**
     * Returns length of quaternion
     */
    public float length() {
        return (float) Math.sqrt(w * w + x * x + y * y + z * z);
    }

    /**
     * Normalize quaternion
     */
    public Quaternion normalize() {
        // A zero-length quaternion yields NaN components.
        float length = length();
        return new Quaternion(w / length, x / length, y / length, z / length);
    }

    /**
     * Multiplies this quaternion to another
     */
    public Quaternion multiply(Quaternion q) {
        // Hamilton product this × q; order matters, a.multiply(b) generally differs from
        // b.multiply(a).
        final float nw = this.w * q.w - this.x * q.x - this.y * q.y - this.z * q.z;
        final float nx = this.w * q.x + this.x * q.w + this.y * q.z - this.z * q.y;
        final float ny = this.w * q.y - this.x * q.z + this.y * q.w + this.z * q.x;
        final float nz = this.w * q.z + this.x * q.y - this.y * q.x + this.z * q.w;
        return new Quaternion(nw, nx, ny, nz);
    }

    /**
     * @return Real part of quaternion
     */
    public float getW() {
        return w;
    }

    /**
     * @return Rotation angle in degrees
     */
    public float getAngle() {
        // 57.2957795 converts radians to degrees and the sign is negated: w = 0.5 gives -120. A w
        // outside [-1, 1] gives NaN.
        return (float) (Math.acos(w) * -2.0 * 57.2957795);
    }

    /**
     * @return X component of the vector part
     */
    public float getX() {
        return x;
    }

    /**
     * @return Y component of the vector part
     */
    public float getY() {
        return y;
    }

    /**
     * @return Z component of the vector part
     */
    public float getZ() {
        return z;
    }

    /**
     * Creates quaternion from axis-angle representation
     *
     * @param angle Rotation angle in radians
     */
    public static Quaternion fromAxisAngle(float nx, float ny, float nz, float angle) {
        // Half-angle form: angle π about (0, 0, 1) gives w = 0, z = 1. Angle 0 gives identity for
        // any axis.
        double theta = angle / 2d;
        float dVectorScalar = (float) Math.sin(theta);
        return new Quaternion((float) Math.cos(theta), nx * dVectorScalar, ny * dVectorScalar,
                nz * dVectorScalar).normalize();
    }

    /**
     * Создаёт кватернион на основе вращения в угловых координатах oXYZ модели R-Y-X
     */
    public static Quaternion fromEulerAngles(double xRot, double yRot, double zRot) {
        // Input is in degrees, halved before conversion. xRot = 90 alone gives (0.707, 0, 0.707,
        // 0): xRot lands in the y component, yRot in x, zRot in z.
        double yaw = zRot * 0.5d;
        double cosYaw = Math.cos(Math.toRadians(yaw));
        double sinYaw = Math.sin(Math.toRadians(yaw));
        double roll = yRot * 0.5d;
        double cosRoll = Math.cos(Math.toRadians(roll));
        double sinRoll = Math.sin(Math.toRadians(roll));
        double pitch = xRot * 0.5d;
        double cosPitch = Math.cos(Math.toRadians(pitch));
        double sinPitch = Math.sin(Math.toRadians(pitch));
        return new Quaternion(
                (float) ((cosYaw * cosRoll * cosPitch) + (sinYaw * sinRoll * sinPitch)),
                (float) ((cosYaw * sinRoll * cosPitch) - (sinYaw * cosRoll * sinPitch)),
                (float) ((cosYaw * cosRoll * sinPitch) + (sinYaw * sinRoll * cosPitch)),
                (float) ((-cosYaw * sinRoll * sinPitch) + (sinYaw * cosRoll * cosPitch))
        );
    }

}
