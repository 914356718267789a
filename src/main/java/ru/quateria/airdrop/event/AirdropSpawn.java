/*
 * Mutable record of one airdrop: owner name, horizontal X and Z, dimension ID and a legendary
 * flag. AirdropBeamsRenderer reads position, dimension and flag to choose beam color and decide
 * when to prune. The no-argument constructor leaves defaults for the setters to fill.
 */
package ru.quateria.airdrop.event;

public class AirdropSpawn {
    private String owner;

    /**
     * No Y is stored; the renderer always starts beams at world Y 0.
     */
    private double spawnX;
    private double spawnZ;
    private int dimensionID;
    private boolean legendary;

    public void setLegendary(boolean legendary) {
        this.legendary = legendary;
    }

    public void setDimensionID(int dimensionID) {
        this.dimensionID = dimensionID;
    }

    public AirdropSpawn() {
    }

    public void setSpawnX(double spawnX) {
        this.spawnX = spawnX;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    public double getSpawnZ() {
        return spawnZ;
    }

    public AirdropSpawn(String owner, double spawnX, double spawnZ, int dimensionID, boolean legendary) {
        this.owner = owner;
        this.spawnX = spawnX;
        this.spawnZ = spawnZ;
        this.dimensionID = dimensionID;
        this.legendary = legendary;
    }

    public boolean isLegendary() {
        return legendary;
    }

    public void setSpawnZ(double spawnZ) {
        this.spawnZ = spawnZ;
    }

    public int getDimensionID() {
        return dimensionID;
    }

    public double getSpawnX() {
        return spawnX;
    }
}
