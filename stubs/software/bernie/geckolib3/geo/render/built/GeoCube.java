// Stand-in for GeckoLib 3 (1.7.10) (stubs/): part of a loaded model; no model loads here (shared/jobs.md, job 10).
package software.bernie.geckolib3.geo.render.built;

public class GeoCube {
}
