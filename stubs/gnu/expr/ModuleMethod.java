// Stand-in for the older Kawa's gnu.expr.ModuleMethod, which Kawa 3 dropped: a procedure that
// names one method of a module body by its selector and hands every call to that body.
package gnu.expr;

import gnu.mapping.ProcedureN;

public class ModuleMethod extends ProcedureN {
  public final Body module;
  public final int selector;
  private final int numArgs;

  /** numArgs packs the arity: the low 12 bits are the minimum, the bits above the maximum. */
  public ModuleMethod(Body module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.numArgs = numArgs;
    setSymbol(name);
  }

  @Override
  public int numArgs() {
    return numArgs;
  }

  // Kawa 3 applies a ProcedureN through applyN, whatever the number of arguments.
  @Override
  public Object applyN(Object[] args) throws Throwable {
    checkArgCount(this, args.length);
    // Every call reaches applyN here; Kawa's used apply0 to apply4 by count.
    return module.applyN(this, args);
  }

  /** A module body that runs the method each of its ModuleMethods selects. */
  public abstract static class Body extends ModuleBody {
    public abstract Object applyN(ModuleMethod method, Object[] args) throws Throwable;
  }
}
