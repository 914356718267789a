// Stand-in for GeckoLib 3 (1.7.10) (stubs/): a bone of a loaded model; no model loads here (shared/jobs.md, job 10).
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

public class GeoBone {
    public boolean isHidden;
    public List<GeoCube> childCubes = new ArrayList<>();
    public List<GeoBone> childBones = new ArrayList<>();
    private final String name;

    public GeoBone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
