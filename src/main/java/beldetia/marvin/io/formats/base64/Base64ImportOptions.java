/*
 * Holds import options for base64-coded input, including a nested options object for the format of
 * the decoded data. Instances are built through a self-typed builder: builder() returns a
 * SelfBuilder, and the protected constructor copies the builder's nested options.
 */
package beldetia.marvin.io.formats.base64;

import beldetia.formats.GeneralImportOptions;
import beldetia.formats.ImportFormat;
import beldetia.formats.ImportOption;
import beldetia.formats.ImportOptions;

/**
 * Base64 coded data import options
 * Optional options:
 *    encapsulatedImportOptions: Options for chemical file format of the coded data
 */
@ImportFormat(name = "base64")
public class Base64ImportOptions extends GeneralImportOptions {
    @ImportOption(name = "encapsulatedImportOptions", description = "Options for chemical file format of the base64 coded input", string = "", order = 1)
    private ImportOptions encapsulatedImportOptions;

    /**
     * The type parameter T lets setters return the concrete subclass builder through self(), so
     * chained calls keep subclass methods.
     */
    public abstract static class Builder<T extends Builder<T>> extends GeneralImportOptions.Builder<T> {
        /**
         * The default is an options object built with no settings, so the getter and toString see
         * a non-null value unless null is set explicitly.
         */
        private ImportOptions encapsulatedImportOptions = GeneralImportOptions.builder().build();

        public T encapsulatedImportOptions(ImportOptions encapsulatedImportOptions) {
            this.encapsulatedImportOptions = encapsulatedImportOptions;
            return self();
        }

        @Override
        public Base64ImportOptions build() {
            return new Base64ImportOptions(this);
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

    public Base64ImportOptions() {
        this(builder());
    }

    protected Base64ImportOptions(Builder<?> builder) {
        super(builder);
        this.encapsulatedImportOptions = builder.encapsulatedImportOptions;
    }

    public ImportOptions getEncapsulatedImportOptions() {
        return encapsulatedImportOptions;
    }

    @Override
    public String toString() {
        // The nested options' text follows the format tag, giving "base64:" followed by whatever
        // the nested options print.
        return "base64:" + encapsulatedImportOptions.toString();
    }
}
