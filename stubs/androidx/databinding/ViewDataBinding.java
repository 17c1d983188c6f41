// Stand-in for the androidx data-binding runtime's ViewDataBinding (members under the names the generated classes call).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;
    private ViewDataBinding parent;

    protected ViewDataBinding(DataBindingComponent component, View root, int localFieldCount) {
        // Only the root is kept; the library also keeps the component and makes localFieldCount
        // observer slots for observable fields.
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    // a contained binding asks its parent; bindings run at once
    protected void requestRebind() {
        // The library defers this to the next frame and merges repeated requests; here each call
        // binds immediately.
        if (parent != null) parent.requestRebind();
        else executeBindings();
    }

    protected void setRootTag(View view) {
        // Sets the plain tag, unlike the library, which stores the binding under its own tag key
        // and leaves the plain tag free.
        view.setTag(this);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) binding.parent = this;
    }

    protected static void executeBindingsOn(ViewDataBinding binding) {
        binding.executeBindings();
    }

    // fills the slots from the view tree
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, Object[] bindings, IncludedLayouts includes, SparseIntArray ids, boolean isRoot) {
        Object tag = view.getTag();
        String t = tag instanceof String ? (String) tag : "";
        int slot = -1;
        if (isRoot && t.startsWith("layout/")) slot = 0;
        else if (t.startsWith("binding_")) slot = Integer.parseInt(t.substring(8));
        else if (ids != null && view.getId() != View.NO_ID) slot = ids.get(view.getId(), -1);
        if (slot >= 0 && bindings[slot] == null) bindings[slot] = view;
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            Object ct = child.getTag();
            if (slot >= 0 && includes != null && includes.layouts[slot] != null && ct instanceof String && ((String) ct).startsWith("layout/")) {
                String name = ((String) ct).substring(7, ((String) ct).lastIndexOf('_'));
                int k = java.util.Arrays.asList(includes.layouts[slot]).indexOf(name);
                if (k >= 0) {
                    bindings[includes.indexes[slot][k]] = DataBindingUtil.bind(component, child, includes.layoutIds[slot][k]);
                    continue;
                }
            }
            map(component, child, bindings, includes, ids, false);
        }
    }

    // per parent slot, the layouts included in it and their slots
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
