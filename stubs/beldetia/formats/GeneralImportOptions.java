// Stand-in for the host's GeneralImportOptions: holds no option, so its option string is empty.
package beldetia.formats;

public class GeneralImportOptions implements ImportOptions {

    public abstract static class Builder<T extends Builder<T>> {
        public abstract T self();

        public GeneralImportOptions build() {
            return new GeneralImportOptions(this);
        }
    }

    private static class SelfBuilder extends Builder<SelfBuilder> {
        @Override
        public SelfBuilder self() {
            return this;
        }
    }

    public static Builder<?> builder() {
        return new SelfBuilder();
    }

    protected GeneralImportOptions(Builder<?> builder) {
    }

    @Override
    public String toString() {
        return "";
    }
}
