package obfuscated

object SheetStateChecks {
    /**
     * Returns whether the teaser is a generic, default or contact-service teaser.
     */
    fun isLoading(teaser: ContractTeaser): Boolean =
        teaser is ContractTeaser.GenericTeaser ||
            teaser is ContractTeaser.DefaultTeaser ||
            teaser is ContractTeaser.ContactServiceTeaser
}
