/*
 * Named record with one slot per edge view role, such as pathCalculator for a
 * DefaultPathCalculator or bendHandler for a DefaultBendHandler; unset slots stay null.
 */
package app.table;

/** A named edge view configuration: one component per role. */
class ViewConfiguration {
    final String name;
    O oComponent;
    bR bRComponent;
    bi biComponent;
    bd bdComponent;
    a5 a5Component;
    PathCalculator pathCalculator;
    dZ dZComponent;
    i2 i2Component;
    fX fXComponent;
    gn gnComponent;
    BendHandler bendHandler;
    c cComponent;
    km kmComponent;
    EdgeViewConfigurator configurator;
    dX dXComponent;
    fN fNComponent;

    ViewConfiguration(String name) {
        this.name = name;
    }
}
